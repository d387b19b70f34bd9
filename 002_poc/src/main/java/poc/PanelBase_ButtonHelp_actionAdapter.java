/*
 * Forwards button clicks to PanelBase.ButtonHelp_actionPerformed on the panel given at
 * construction.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBase_ButtonHelp_actionAdapter implements ActionListener {
  PanelBase adaptee;

  PanelBase_ButtonHelp_actionAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.ButtonHelp_actionPerformed(e);
  }
}
