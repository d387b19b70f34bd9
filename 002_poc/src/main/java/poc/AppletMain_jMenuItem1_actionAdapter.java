/*
 * Forwards clicks on the Tab menu item to AppletMain.jMenuItem1_actionPerformed and passes the
 * event unchanged.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppletMain_jMenuItem1_actionAdapter implements ActionListener
{
   AppletMain adaptee;
   AppletMain_jMenuItem1_actionAdapter(AppletMain adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jMenuItem1_actionPerformed(e);
   }
}
