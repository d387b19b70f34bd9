/*
 * Swing panel with a text field for the port's phone number, bound to applet.curPort.PhoneNumber.
 * setData shows the word "none" when the stored number is empty, and retrieveData copies whatever
 * the field holds, so "none" can be written back into the port. validateData accepts "none", an
 * empty field, or text that Long.parseLong can read. On failure errorInvalidData shows a
 * digits-only message and refocuses the field. Constr must run first to set the applet reference.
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

public class PanelGetPhoneNumber extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetPhoneNumber() {
    }

    public void Constr(AppletMain ap) {
        applet = ap;

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

     public void errorInvalidData() {
        JOptionPane.showMessageDialog(applet.getFrame(), "Please enter digits only in phone number");
        jTextField1.grabFocus();
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel1.setText("Enter the Phone Number");
        applet.drawEtchedBorder(this, "Phone Number");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(1, 10, 1, 8), 0, 0));
        this.add(jTextField1, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                                                     , GridBagConstraints.NORTHWEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(2, 10, 2, 143),
                                                     50, 3));

    }

    public void retrieveData() {
        System.out.println("in retrieve of phone number");
        applet.curPort.PhoneNumber = jTextField1.getText();

    }

    public void setData() {
        // An empty stored number maps to the placeholder "none"; equals is called on PhoneNumber,
        // so it must not be null.
        if( applet.curPort.PhoneNumber.equals("") )jTextField1.setText("none");
	else
        jTextField1.setText(applet.curPort.PhoneNumber);
    }

    public boolean validateData() {
	String text =  jTextField1.getText();
	// Long.parseLong also accepts one leading minus or plus sign and rejects spaces, dashes and
	// values above 9223372036854775807, so "-5551234" passes while "555-1234" fails.
	if( ! text.equals("none") && ! text.equals("")){
try{
  Long.parseLong(text);
}catch( Exception e ){return false;}
}
        return true;
    }

}
