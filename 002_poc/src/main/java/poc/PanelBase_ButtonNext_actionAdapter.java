/*
 * Forwards Next button clicks to PanelBase.ButtonNext_actionPerformed on the panel given at
 * construction.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBase_ButtonNext_actionAdapter implements ActionListener {
  PanelBase adaptee;

  PanelBase_ButtonNext_actionAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.ButtonNext_actionPerformed(e);
  }
}
