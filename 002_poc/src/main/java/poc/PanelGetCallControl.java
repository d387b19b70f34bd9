/*
 * Wizard panel that offers the call control direction as a fixed three-item combo box and copies
 * the choice between it and applet.curPort.CallControl. Constr stores the applet and builds the
 * layout, and it must be called before setData or retrieveData, which both dereference
 * applet.curPort. validateData always returns true and errorInvalidData does nothing.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetCallControl extends JPanel implements OneComponent
{
    AppletMain applet;
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetCallControl()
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
        
        jLabel2.setText("Select the Call Control direction");
        jComboBox1.addItem("Incoming");
        jComboBox1.addItem("Outgoing");
        jComboBox1.addItem("Bothway");
        
        applet.drawEtchedBorder(this, "Call Control");

        this.setLayout(gridBagLayout1);
        this.add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        
        this.add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
   
    }

    public void retrieveData(){
        System.out.println("in retrieve of *CallControl*");
        applet.curPort.CallControl = (String) jComboBox1.getSelectedItem();
    }

    public void setData(){
        // A non-editable JComboBox ignores a value that is not one of its items, so a stored
        // direction other than Incoming, Outgoing or Bothway leaves the previous selection in
        // place, and retrieveData would then write that item back.
        jComboBox1.setSelectedItem(applet.curPort.CallControl);
    }

    public boolean validateData(){
        return true;
    }
}
