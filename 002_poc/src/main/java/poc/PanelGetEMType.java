/*
 * Swing panel that lets the user pick one of four fixed E&M type strings for the current port and
 * copies that choice between the combo box and applet.curPort.EMType. Constr must run first: it
 * stores the AppletMain reference that jbInit and every data method dereference. setData loads the
 * stored value and enables the box only when the port's VoiceIFtype starts with "E". retrieveData
 * writes the selection back, and validateData accepts any choice, so errorInvalidData has nothing
 * to report.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetEMType extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();


    public PanelGetEMType() {
    }

    /**
     * Stores the owner before calling jbInit, because jbInit calls applet.drawEtchedBorder; an
     * exception while building is only printed, leaving the panel partly laid out.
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
        jLabel1.setText("Select the E&M Type");
        jComboBox1.addItem("EMI");
        jComboBox1.addItem("EMII");
        jComboBox1.addItem("EMIII");
        jComboBox1.addItem("EMV");

        applet.drawEtchedBorder(this, "E&M Type");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(10, 10, 0, 0), 0, 0));
        // The combo box takes weights of 1.0 in row 1, so it absorbs all spare space and both
        // controls stay anchored at the top-left.
        this.add(jComboBox1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                    , GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 10, 0, 0),
                                                    30, 0));

    }

    public void retrieveData() {
        System.out.println("in retrieve of IF Type");
        applet.curPort.EMType = (String) jComboBox1.getSelectedItem();
    }

    public void setData() {
        // Disabling the box still leaves its current item selected, so retrieveData copies that
        // item into EMType whatever the interface type is.
        if (applet.curPort.VoiceIFtype.startsWith("E"))
            jComboBox1.setEnabled(true);
        else
            jComboBox1.setEnabled(false);

        // Because the box is not editable, a stored value that matches none of the four items
        // leaves the previous selection unchanged.
        jComboBox1.setSelectedItem(applet.curPort.EMType);
    }

    public boolean validateData() {
        return true;
    }

}
