/*
 * Swing panel for naming a new profile, bound to applet.curProfile.Name. Constr must run first to
 * store the applet reference and build the layout. setData replaces the placeholder text set in
 * jbInit with the profile's current name, and retrieveData writes the field back. validateData
 * accepts a name only if it is not empty and does not start with "default". errorInvalidData
 * repeats those two tests to pick its message, so the two methods must change together.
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

public class PanelGetNewProfileName extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetNewProfileName() {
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
        // An empty name fails only the first test, so exactly one dialog appears for it; a name
        // such as "default1" fails only the second.
        if (jTextField1.getText().equals(""))JOptionPane.showMessageDialog(applet.getFrame(), "Please enter a valid profile name");
         if( jTextField1.getText().startsWith("default")) JOptionPane.showMessageDialog(applet.getFrame(), "Profile name shlould not start with default");
        jTextField1.grabFocus();
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel1.setText("Enter the new Profile Name");
        jTextField1.setText("jTextField1");
        applet.drawEtchedBorder(this, "Profile Name");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 0, 0), 0, 0));


        // Same field geometry as the other text panels: two columns wide, filled horizontally,
        // with a 143-pixel right inset.
        this.add(jTextField1, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
                                                     , GridBagConstraints.WEST,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new Insets(10, 10, 0, 143),
                                                     50, 3));

    }

    public void retrieveData() {
        System.out.println("in retrieve of profile name");
        applet.curProfile.Name = jTextField1.getText();
    }

    public void setData() {

        jTextField1.setText(applet.curProfile.Name);
    }
    public boolean validateData() {
        // Only the exact empty string and names with the prefix "default" are rejected; a name of
        // spaces passes because no trimming is done, and "Default" passes because the test is
        // case-sensitive.
        if( !jTextField1.getText().equals("") && 
             !jTextField1.getText().startsWith("default") )return true;
        return false;
    }

}
