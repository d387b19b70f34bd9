/*
 * Forwards the New button's action events on a PanelGetProfileName to that panel's
 * jButtonNew_actionPerformed handler.
 */
package poc;

import java.awt.event.ActionEvent;

class PanelGetProfileName_jButtonNew_actionAdapter
  implements java.awt.event.ActionListener {
  PanelGetProfileName adaptee;

  PanelGetProfileName_jButtonNew_actionAdapter(PanelGetProfileName adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonNew_actionPerformed(e);
  }
}
