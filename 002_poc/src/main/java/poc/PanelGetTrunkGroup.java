/*
 * A Swing panel that holds one optional group number for applet.curPort.TrunkGroup. setData shows
 * the stored text, and validateData accepts a blank field or a whole number from 0 to 100.
 * errorInvalidData shows a fixed prompt and focuses the field, and retrieveData stores the text
 * unchanged, including a blank.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelGetTrunkGroup  extends JPanel implements OneComponent{
	AppletMain applet;
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	/**
	 * applet is assigned before jbInit, which draws the border through it.
	 */
	public void Constr(AppletMain Appletx) {
			applet = Appletx;
			try {
				jbInit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	public void errorInvalidData() {

		JOptionPane.showMessageDialog(this, "Please enter a number between 0 and 100 for Group");
		jTextField1.grabFocus();
	}
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	private void jbInit() throws Exception {
			this.setMaximumSize(new Dimension(500, 200));
			jLabel1.setText("Enter the Group number between 0 to 100 (leave blank if none)");
			jTextField1.setText("");
			applet.drawEtchedBorder(this,"Group");
			this.setLayout(gridBagLayout1);
			this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 10, 2, 0), 2, -3));
			this.add(jTextField1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
					, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(3, 9, 1, 103), 325, 2));
		}
	public void retrieveData()
	{
		System.out.println("in retrieve of trunk group");
		applet.curPort.TrunkGroup = jTextField1.getText();
	}
	public void setData()
	{
		jTextField1.setText(applet.curPort.TrunkGroup);
	}
	public boolean validateData(){
		// A blank field means no group and passes; " 5" with a leading space fails parsing, "100"
		// passes and "101" fails the range check.
		if(!jTextField1.getText().equals(""))
		{
			int retval;
			try {
				retval = Integer.parseInt(jTextField1.getText());
			} catch (NumberFormatException e) {
				return false;
			}
			if((retval < 0)||(retval >100))
				return false;
		}
		return true;
	}
}
