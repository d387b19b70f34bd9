/*
 * Forwards action events from jTextField2 to jTextField2_actionPerformed on the PanelGetTimers1 it
 * was built with.
 */
package poc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelGetTimers1_jTextField2_actionAdapter implements
	ActionListener {
PanelGetTimers1 adaptee;

PanelGetTimers1_jTextField2_actionAdapter(PanelGetTimers1 adaptee) {
	this.adaptee = adaptee;
}

public void actionPerformed(ActionEvent e) {
	adaptee.jTextField2_actionPerformed(e);
}
}
