/*
 * Swing panel for choosing the port's fax speed from "none", "9600" or "14400", kept as a string
 * in applet.curPort.FAXspeed. The applet reference set by Constr is needed by jbInit and by both
 * data methods, so Constr comes first. setData and retrieveData copy the value into and out of the
 * combo box, and validateData accepts every choice.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetFAXspeed extends JPanel implements OneComponent {
    AppletMain applet;

    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetFAXspeed() {
    }

    /**
     * Exceptions from building the layout are only printed, so a failed jbInit leaves a partly
     * filled panel instead of stopping the caller.
     */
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
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel2.setText("Select the FAX Speed");
        jComboBox1.addItem("none");
        jComboBox1.addItem("9600");
        jComboBox1.addItem("14400");

        applet.drawEtchedBorder(this, "FAX Speed");
        this.setLayout(gridBagLayout1);
        this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 0, 0), 0, 0));
        this.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                                    , GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 10, 0, 0),
                                                    30, 0));
    }

    public void retrieveData() {
        System.out.println("in retrieve of *FAXspeed*");
        // The cast to String holds because the non-editable box contains only the three String
        // items added in jbInit.
        applet.curPort.FAXspeed = (String) jComboBox1.getSelectedItem();
    }

    public void setData() {
        // An unmatched stored speed leaves the current selection unchanged, because the box is not
        // editable.
        jComboBox1.setSelectedItem(applet.curPort.FAXspeed);
    }

    public boolean validateData() {

        return true;
    }

}
