/*
 * Wizard panel that lets the user pick a port's class of service on a 0–9 slider and moves that
 * value between the slider and applet.curPort.COS. Constr must run before any other method: it
 * stores the applet, which the layout code needs for its border and which setData and retrieveData
 * both dereference. setData loads the stored string into the slider, retrieveData writes the
 * slider value back as a decimal string, and validateData always returns true.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class PanelGetCOS extends JPanel implements OneComponent
{
    AppletMain applet;
    JSlider jSlider1 = new JSlider();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetCOS()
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
    }

    private void jbInit() throws Exception
    {
        this.setMaximumSize( new Dimension( 500, 200 ) );
        
        jLabel2.setText("Select the Class of Service");
        
        jSlider1.setMinimum(0);
        jSlider1.setMaximum(9);
        jSlider1.setMajorTickSpacing(1);
        jSlider1.setPaintLabels(true);
	    jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        
        applet.drawEtchedBorder(this, "Class of Service");

        this.setLayout(gridBagLayout1);
        this.add(jLabel2,      new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(-5, 0, 0, 0), 0, 0));
        
        this.add(jSlider1,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 30, 0));
   
    }

    public void retrieveData(){
        System.out.println("in retrieve of *COS*");
        applet.curPort.COS = String.valueOf(jSlider1.getValue());
    }

    public void setData(){
        // The stored COS must be a decimal integer or the parse throws NumberFormatException; the
        // slider model clamps out-of-range numbers, so "12" would show as 9.
        jSlider1.setValue(new Integer(applet.curPort.COS).intValue());
        // Hiding and re-showing the slider forces it to repaint with the newly set value.
        jSlider1.setVisible(false);
        jSlider1.setVisible(true);
    }

    public boolean validateData(){
        return true;
    }

}
