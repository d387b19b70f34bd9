/*
 * Forwards clicks on the Ignore Errors checkbox to PanelBase.jCheckBoxIgnoreError_actionPerformed
 * on the panel given at construction.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelBase_jCheckBoxIgnoreError_actionAdapter implements ActionListener{
  PanelBase adaptee;
  PanelBase_jCheckBoxIgnoreError_actionAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxIgnoreError_actionPerformed(e);
  }
}
