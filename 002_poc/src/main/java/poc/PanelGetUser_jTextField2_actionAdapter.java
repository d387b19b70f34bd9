/*
 * Passes each action event from the password field straight to
 * PanelGetUser.jTextField2_actionPerformed.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGetUser_jTextField2_actionAdapter implements ActionListener {
    PanelGetUser adaptee;
    PanelGetUser_jTextField2_actionAdapter(PanelGetUser adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jTextField2_actionPerformed(e);
    }
}
