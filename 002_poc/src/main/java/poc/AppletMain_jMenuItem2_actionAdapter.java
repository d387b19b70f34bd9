/*
 * Forwards clicks on the Step-by-Step menu item to AppletMain.jMenuItem2_actionPerformed and
 * passes the event unchanged.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletMain_jMenuItem2_actionAdapter implements ActionListener
{
   AppletMain adaptee;
   AppletMain_jMenuItem2_actionAdapter(AppletMain adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jMenuItem2_actionPerformed(e);
   }
}
