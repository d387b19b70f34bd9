/*
 * Forwards Back button clicks to PanelBase.ButtonBack_actionPerformed on the panel given at
 * construction.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBase_ButtonBack_actionAdapter implements ActionListener {
  PanelBase adaptee;

  PanelBase_ButtonBack_actionAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.ButtonBack_actionPerformed(e);
  }
}
