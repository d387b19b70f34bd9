/*
 * Swing panel that edits the profile's output level in dB with a slider from -14 to 14, with
 * tighter upper limits that depend on applet.curProfile.COUntry. setData first forces an
 * out-of-range stored level to a country default, writing it back into the profile, and then shows
 * it. retrieveData stores the slider value as a string. validateData checks the same country
 * limits and records the reason in ErrorMsg, which errorInvalidData displays, so validation must
 * run before the dialog. Constr sets the applet reference used throughout.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class PanelGetOutputLevel extends JPanel implements OneComponent {
    AppletMain applet;
    /**
     * Filled only when validateData fails; it stays empty until then and keeps the last failure
     * text afterwards.
     */
    String ErrorMsg="";
    JLabel jLabel1 = new JLabel();
    JSlider jSlider1 = new JSlider();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetOutputLevel() {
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
	 // Shows whichever reason validateData stored last, prefixed with "Invalid ".
	 JOptionPane.showMessageDialog(applet.getFrame(), "Invalid " + ErrorMsg );
	 
         jSlider1.grabFocus();
    }



    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel1.setText("Select the Onput Level (dBs)");
        jSlider1.setMinimum(-14);
        jSlider1.setMaximum(14);
        jSlider1.setMajorTickSpacing(4);
        jSlider1.setMinorTickSpacing(1);
        jSlider1.setPaintLabels(true);
        jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        applet.drawEtchedBorder(this, "Output Level");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                                                 , GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(-5, 0, 0, 0), 0, 0));
        this.add(jSlider1, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                                    , GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0, 0, 0, 0),
                                                    30, 0));
    }

    public void retrieveData() {
        System.out.println("in retrieve of *output level*");
         applet.curProfile.OutputLevel = String.valueOf(jSlider1.getValue());
    }

    public void setData() {
	// Integer.valueOf throws NumberFormatException for a non-numeric stored level, and country
	// must be non-null because equals is called on it.
	int level = Integer.valueOf(applet.curProfile.OutputLevel).intValue();
String country = applet.curProfile.COUntry;
	// Europe, Australia and NewZealand keep only -14 to -11 and otherwise reset to -12; Japan
	// keeps -14 to -9 and resets to -10; other countries keep the stored value. For example, a
	// stored 0 in Europe becomes "-12" in the profile itself, not just on the slider.
	if( country.equals("Europe") ){
	    if( level >= -10 || level < -14 ){
		applet.curProfile.OutputLevel = "-12";
	    }
	}else if( country.equals("Australia") ){
	    if( level >= -10 || level < -14 ){
		applet.curProfile.OutputLevel = "-12";
	    }
	}else if( country.equals("NewZealand") ){
	    if( level >= -10 || level < -14 ){
		applet.curProfile.OutputLevel = "-12";
	    }
	}else if( country.equals("Japan") ){
	    if( level >= -8 || level < -14 ){
		applet.curProfile.OutputLevel = "-10";
	    }
	}

        System.out.println("in set of output level");
	// Parsed again because the branches above may have replaced the profile string.
	level = Integer.valueOf(applet.curProfile.OutputLevel).intValue();
        jSlider1.setValue( level );
// Toggling visibility makes Swing revalidate and repaint the slider after its value changes.
jSlider1.setVisible(false);
jSlider1.setVisible(true);
    }

    public boolean validateData() {
	int val = jSlider1.getValue();
	String country = applet.curProfile.COUntry;
	// Range is checked first, then the country cap; in Europe -11 passes and -10 fails, while in
	// Japan -9 passes and -8 fails with the "< -8" message.
	if( val < -14 || val > 14 ) {
	    ErrorMsg= "Output Level, should be \\\n (-14) - 14";
	    return false;
        }else if( country.equals("Europe") && val >= -10 ) {
	    ErrorMsg= "Output Level, should be \\\n < -10";
	    return false;
        }else if( country.equals("Australia") && val >= -10 ) {
	    ErrorMsg= "Output Level, should be \\\n < -10";
	    return false;
        }else if( country.equals("NewZealand") && val >= -10 ) {
	    ErrorMsg= "Output Level, should be \\\n < -10";
	    return false;
        }else if( country.equals("Japan") && val >= -8 ) {
	    ErrorMsg= "Output Level, should be \\\n < -8";
	    return false;
        }
        // Countries not listed need only the -14..14 range.
        return true;
    }

}
