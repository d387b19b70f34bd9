/*
 * Wizard panel that picks a port's dial type, DTMF or pulse, from a fixed combo box and copies it
 * between the combo and applet.curPort.DialType. Constr must set the applet before setData or
 * retrieveData is called; validateData always returns true.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetDialType extends JPanel implements OneComponent{
	AppletMain applet;
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public PanelGetDialType()
	{
    }

	public void Constr(AppletMain a){
    	applet = a;
    	try{
    	  jbInit();
    	}catch (Exception e){
    	  e.printStackTrace();
    	}
    }

	public void errorInvalidData(){
    }

	private void jbInit() throws Exception{
	  this.setMaximumSize( new Dimension( 500, 200 ) );
	  jLabel1.setText("Select the Dial Type");
	  jComboBox1.addItem("Dtmf");
	  jComboBox1.addItem("Pulse");

	  applet.drawEtchedBorder(this, "Dial Type");

	  this.setLayout(gridBagLayout1);
	  this.add(jLabel1,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), 0, 0));
	  this.add(jComboBox1,      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
	  ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 8, 0), 20, 0));
	}

	public void retrieveData(){
		System.out.println("in retrieve of Dial type");
		applet.curPort.DialType = (String) jComboBox1.getSelectedItem();
	}

	public void setData(){
	  // A stored dial type that is not exactly "Dtmf" or "Pulse" is ignored by the non-editable
	  // combo, which keeps its previous selection for retrieveData to write back.
	  jComboBox1.setSelectedItem(applet.curPort.DialType);
	}

	public boolean validateData(){
	  return true;
	}
}
