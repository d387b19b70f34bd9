/*
 * Swing panel for choosing an echo-cancel length in milliseconds from five fixed strings, kept as
 * the string itself in applet.curProfile.EchoCancel rather than on the port. Constr must be called
 * before any other method, since it sets the applet reference that jbInit and the data methods
 * use. setData pushes the profile value into the combo box, retrieveData copies the selected
 * string back, and validation always passes.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetEchoCancel extends JPanel implements OneComponent {
    AppletMain applet;

    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetEchoCancel() {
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
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel2.setText("Select the Echo Cancel value (ms)");
        jComboBox1.addItem("0");
        jComboBox1.addItem("8");
        jComboBox1.addItem("16");
        jComboBox1.addItem("24");
        jComboBox1.addItem("32");


        applet.drawEtchedBorder(this, "Echo Cancel");
        this.setLayout(gridBagLayout1);
        // The label starts at grid row 1 and the box at row 2, so row 0 stays empty; the 1.0
        // weights on the box push both controls to the top-left corner.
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
        System.out.println("in retrieve of *echo cancel*");
        // The cast holds because the non-editable box contains only the String items added in
        // jbInit.
        applet.curProfile.EchoCancel = (String) jComboBox1.getSelectedItem();
    }

    public void setData() {
        // A stored value outside the five items leaves the previous selection in place, because
        // the box is not editable.
        jComboBox1.setSelectedItem(applet.curProfile.EchoCancel);
    }

    public boolean validateData() {

        return true;
    }

}
