package poc;

import java.awt.event.ActionEvent;

class SPanel_jButton1_actionAdapter
  implements java.awt.event.ActionListener {
  PanelGetProfileName adaptee;

  SPanel_jButton1_actionAdapter(PanelGetProfileName adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    // Passes every event straight to adaptee, which must not be null.
    adaptee.jButtonNew_actionPerformed(e);
  }
}
