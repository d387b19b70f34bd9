/*
 * Forwards the Del button's action events on a PanelGetProfileName to that panel's
 * jButtonDel_actionPerformed handler.
 */
package poc;

import java.awt.event.ActionEvent;

class PanelGetProfileName_jButtonDel_actionAdapter
  implements java.awt.event.ActionListener {
  PanelGetProfileName adaptee;

  PanelGetProfileName_jButtonDel_actionAdapter(PanelGetProfileName adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDel_actionPerformed(e);
  }
}
