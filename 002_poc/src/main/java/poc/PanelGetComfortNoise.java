/*
 * Wizard panel that edits a port's comfort noise level on a slider from -70 to 0, storing it in
 * applet.curPort.ComfortNoise scaled by 100. setData converts the stored value to slider units and
 * applies a country rule based on applet.curProfile.COUntry. validateData checks the slider
 * against the range and the same rule and records the reason in ErrorMsg, and errorInvalidData
 * shows that reason. Constr must run first since every other method uses the applet reference.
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

public class PanelGetComfortNoise extends JPanel implements OneComponent
{
    AppletMain applet;
    /**
     * Reason text from the most recent failed validateData; errorInvalidData appends it to its
     * dialog, so it is only meaningful after a failed validation.
     */
    String ErrorMsg = "";
    JSlider jSlider1 = new JSlider();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetComfortNoise()
    {
    }

    public void Constr(AppletMain a){
        applet = a;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void errorInvalidData(){
        JOptionPane.showMessageDialog( applet.getFrame(), "Invalid value for " + ErrorMsg );
        jSlider1.grabFocus();
    }

    private void jbInit() throws Exception
    {
        this.setMaximumSize( new Dimension( 500, 200 ) );
        
        jLabel2.setText("Enter the Comfort Noise level (100 dBs)");
        jSlider1.setMinimum(-70);
        jSlider1.setMaximum(0);
        jSlider1.setMajorTickSpacing(10);
		jSlider1.setMinorTickSpacing(1);
        jSlider1.setPaintLabels(true);
	    jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        
        applet.drawEtchedBorder(this, "Comfort Noise");

        this.setLayout(gridBagLayout1);
        this.add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        
        this.add(jSlider1,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 30, 0));
   

    }

    public void retrieveData(){
        System.out.println("in retrieve of *ComfortNoise*");
        // The stored value is in hundredths of the slider unit: slider -65 becomes "-6500".
        applet.curPort.ComfortNoise = String.valueOf(jSlider1.getValue()*100);
    }

    public void setData(){
        // for Australia the level must lie in [-70, -63); otherwise reset it to -65 dB
        int tIntComfortNoise;
        String tCountry;
        tCountry = applet.curProfile.COUntry;
	    // Integer division truncates toward zero, so "-6350" gives -63, which the Australia check
	    // below then resets; a non-numeric stored value throws NumberFormatException.
	    tIntComfortNoise =  new Integer(applet.curPort.ComfortNoise).intValue()/100;

        if (tCountry.equals("Australia") && ((tIntComfortNoise >= -63) || (tIntComfortNoise < -70))){
            applet.curPort.ComfortNoise = "-6500";
            tIntComfortNoise = -65;
        }

        // The slider model clamps to -70..0, and the hide/show pair forces a repaint with the new
        // value.
        jSlider1.setValue(tIntComfortNoise);
        jSlider1.setVisible(false);
        jSlider1.setVisible(true);
    }

    public boolean validateData(){
        int tIntComfortNoise;
        String tCountry;
        tIntComfortNoise = jSlider1.getValue();
        tCountry = applet.curProfile.COUntry;

        if ((tIntComfortNoise < -70) || (tIntComfortNoise > 0)) {
            ErrorMsg = "Comfort Noise level (db), should be \\\n (-70) - 0";
            return false;
        }
        if (tCountry.equals("Australia")){
            // For Australia the slider must sit at -64 or lower: -63 fails, -64 passes.
            if (tIntComfortNoise >= -63){
                ErrorMsg = "Comfort Noise level (db), should be \\\n < -63";
                return false;
            }
        }

        return true;
    }

}
