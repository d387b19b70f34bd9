/*
 * Wizard panel that picks an existing profile as the source for a new profile's settings. setData
 * fills the combo from applet.vProfileNames and preselects applet.curProfile.Name. retrieveData
 * looks the selection up in applet.wizData and copies the found profile into both
 * applet.curProfile and a fresh applet.curProfileOld. validateData always returns true.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetDefaultProfile extends JPanel implements OneComponent
{
    AppletMain applet;
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetDefaultProfile()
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
        jLabel2.setText("Select the source of the new profile settings");
        
        applet.drawEtchedBorder(this, "Source Settings");
        
        this.setLayout(gridBagLayout1);
        this.add(jLabel2,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        this.add(jComboBox1,      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 40), 71, 3));
    }

    public void retrieveData(){
        String tSel;
        ProfileData tData;

        tSel = (String) jComboBox1.getSelectedItem();
        tData = applet.wizData.searchProfile(tSel);
        // If no profile matches the selected name, curProfile and curProfileOld are left as they
        // were.
        if (tData != null){
            applet.curProfile.makeCopy(tData);
            // A new ProfileData object is created here, so curProfileOld and curProfile are
            // separate objects.
            applet.curProfileOld = new ProfileData("", true);
            applet.curProfileOld.makeCopy(tData);
            // After copying, the saved profile is given the current profile's name, so both carry
            // the same Name.
            applet.curProfileOld.Name = applet.curProfile.Name;
        }

    }

    public void setData(){
        System.out.println("set data of PanelGetDefPro");
        String tName;

        // applet.vProfileNames must be non-null here; the combo is cleared first so names are not
        // duplicated across calls.
        applet.removeAllComboBoxItems(jComboBox1);

        int len = applet.vProfileNames.size();
        for (int z = 0; z < len; z++){
            tName = (String) applet.vProfileNames.elementAt(z);
            jComboBox1.addItem(tName);
        }
        jComboBox1.setSelectedItem(applet.curProfile.Name);
    }

    public boolean validateData(){
        return true;
    }

}
