/*
 * Forwards clicks on the ASCII edit checkbox to PanelBase.jCheckBoxShowAscii_actionPerformed on
 * the given panel.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBase_jCheckBoxShowAscii_actionAdapter implements ActionListener{
  PanelBase adaptee;
  PanelBase_jCheckBoxShowAscii_actionAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxShowAscii_actionPerformed(e);
  }
}
