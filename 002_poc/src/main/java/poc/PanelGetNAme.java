/*
 * Swing panel with a text field for the name of the person using the port's phone number, bound to
 * applet.curPort.NAme. Constr supplies the applet reference used by every other method. setData
 * fills the field and retrieveData copies it back. validateData rejects text longer than 32
 * characters, and errorInvalidData then shows the limit in a dialog and returns focus to the
 * field.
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

public class PanelGetNAme extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetNAme() {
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
        // The dialog is parented to the applet's frame so it appears over the wizard window.
        JOptionPane.showMessageDialog(applet.getFrame(), "Name exceeds the limit of 32 chars");
        jTextField1.grabFocus();
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel1.setText("Enter the Name of the person using this Phone Number");
        applet.drawEtchedBorder(this, "Name");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 0, 0), 0, 0));
	

        // The field spans two columns and fills horizontally; the 143-pixel right inset keeps it
        // short of the panel edge, and ipadx 50 widens its minimum size.
        this.add(jTextField1, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                                                     , GridBagConstraints.WEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(2, 10, 0, 143),
                                                     50, 3));


    }

    public void retrieveData() {
        System.out.println("in retrieve of name");
        applet.curPort.NAme = jTextField1.getText();

    }

    public void setData() {
        jTextField1.setText(applet.curPort.NAme);

    }

    public boolean validateData() {

        // Exactly 32 characters passes and 33 returns false; the bound matches the number quoted
        // in errorInvalidData's message.
        if (jTextField1.getText().length() > 32) return false;

        return true;
    }

}
