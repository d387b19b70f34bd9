/*
 * Wizard panel that chooses where a port's starting settings come from: the port's current
 * settings, factory settings, or another named port. setData rebuilds the combo box from
 * applet.vPortNames and restores the last choice. validateData does the actual loading, fetching
 * settings through applet.httphandler into applet.curPort and then snapshotting curPort into
 * applet.curPortOld. retrieveData only logs, so the load happens during validation rather than
 * retrieval.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelGetDefault extends JPanel implements OneComponent
{
    AppletMain applet;
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetDefault()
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
        jLabel1.setText("Select the source of the default settings");
        
        applet.drawEtchedBorder(this, "Source Settings");
        
        this.setLayout(gridBagLayout1);
        this.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        this.add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
    }

    public void retrieveData(){
        System.out.println("in retrieve of Default");
    }

    public void setData(){
        // The combo is cleared first so repeated setData calls do not append duplicate entries.
        applet.removeAllComboBoxItems(jComboBox1);
        jComboBox1.addItem("Current Settings");
        jComboBox1.addItem("Factory Settings");

        if (applet.vPortNames == null){
            // With no port list the combo holds only the two fixed entries and the remembered
            // choice is not restored.
            return;
        }

        int len = applet.vPortNames.size();

        for (int z = 0; z < len; z++){
            jComboBox1.addItem((String) applet.vPortNames.elementAt(z));
        }
        
        if (applet.lastPortDefault != null)
        {
            jComboBox1.setSelectedItem(applet.lastPortDefault);
        }
    }

    public boolean validateData(){
        if (applet.vPortNames == null){
            return true;
        }

        boolean res = true;

        String tSel = (String) jComboBox1.getSelectedItem();
        // The choice is remembered before loading so setData can reselect it next time, even if
        // the fetch fails.
        applet.lastPortDefault = tSel;
        if (tSel.equals("Current Settings")){
            res = applet.httphandler.getVoicePortSettings( applet.curPort.Name, applet.curPort );
        }else if (tSel.equals("Factory Settings")){
            // Factory Settings triggers no fetch; curPort keeps whatever it already holds.
            res = true;
        }else{
            res = applet.httphandler.getVoicePortSettings( tSel, applet.curPort );
        }
        // The snapshot is taken whether or not the fetch succeeded, so curPortOld matches curPort
        // in both cases.
        applet.curPortOld.makeCopy(applet.curPort);
        if (!res){
            JOptionPane.showMessageDialog( applet.getFrame(), "Error in retrieving defaults");
        }
        return res;
    }

}
