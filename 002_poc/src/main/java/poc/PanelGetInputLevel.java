/*
 * Swing panel that edits the profile's input level in dB with a slider from -14 to 14, stored as a
 * decimal string in applet.curProfile.InputLevel. Constr stores the applet reference and builds
 * the slider. setData parses the stored string into the slider, and retrieveData formats the
 * slider value back. validateData always succeeds, and the slider model itself keeps the value
 * inside its range.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class PanelGetInputLevel extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JSlider jSlider1 = new JSlider();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetInputLevel() {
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
        jLabel1.setText("Select the Input Level (dBs)");
        // With minor ticks every 1 and snapping on, the value moves in whole dB steps; labels
        // every 4 from the minimum appear at -14, -10, -6, -2, 2, 6, 10 and 14.
        jSlider1.setMinimum(-14);
        jSlider1.setMaximum(14);
        jSlider1.setMajorTickSpacing(4);
        jSlider1.setMinorTickSpacing(1);
        jSlider1.setPaintLabels(true); 
        jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        applet.drawEtchedBorder(this, "Input Level");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                                                 , GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(-5, 0, 0, 0), 0, 0));
        // Fill BOTH with a 30-pixel ipadx lets the slider stretch across both grid columns below
        // the label.
        this.add(jSlider1, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                                    , GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0, 0, 0, 0),
                                                    30, 0));
    }

    public void retrieveData() {
        System.out.println("in retrieve of *Input level*");
         applet.curProfile.InputLevel = String.valueOf(jSlider1.getValue());
    }

    public void setData() {
        System.out.println("in set of Input level");
        // Integer.valueOf throws NumberFormatException if the stored string is not a whole number;
        // an integer outside -14..14 is clamped to the nearest end by the slider model.
        jSlider1.setValue(Integer.valueOf(applet.curProfile.InputLevel).intValue());
// Toggling visibility makes Swing revalidate and repaint the slider after its value changes.
jSlider1.setVisible(false);
jSlider1.setVisible(true);
    }

    public boolean validateData() {

        return true;
    }

}
