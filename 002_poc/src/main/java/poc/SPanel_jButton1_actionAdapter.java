package poc;

import java.awt.event.ActionEvent;

class SPanel_jButton1_actionAdapter
  implements java.awt.event.ActionListener {
  SPanel adaptee;

  SPanel_jButton1_actionAdapter(SPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    // Passes every event straight to adaptee, which must not be null.
    adaptee.jButton1_actionPerformed(e);
  }
}
