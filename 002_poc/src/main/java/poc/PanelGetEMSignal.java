/*
 * Wizard panel for a port's E&M signal type, one of delay dial, immediate or wink start, kept in
 * applet.curPort.EMSignal. setData enables the combo only when applet.curPort.VoiceIFtype starts
 * with "E", a case-sensitive test, and retrieveData copies the selection back whatever the enabled
 * state. Constr must set the applet before the other methods run; validateData always returns
 * true.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetEMSignal extends JPanel implements OneComponent{
	AppletMain applet;
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel2 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();

	public PanelGetEMSignal()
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

	  jLabel2.setText("Select the E&M Signal Type");

	  jComboBox1.addItem("Delaydial");
	  jComboBox1.addItem("Immediate");
	  jComboBox1.addItem("Winkstart");
	  applet.drawEtchedBorder(this, "E&M Signal Type");

	  this.setLayout(gridBagLayout1);
	  this.add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
	  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
	  this.add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
	  ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
	}

	public void retrieveData(){
		System.out.println("in retrieve of *EM Signal*");
		applet.curPort.EMSignal = (String) jComboBox1.getSelectedItem();
	}

	public void setData(){
		/*
		* Check if port is for E or not
		* If not, disable the combobox
		*/
		if (applet.curPort.VoiceIFtype.startsWith("E")){
			jComboBox1.setEnabled(true);
		}else{
			jComboBox1.setEnabled(false);
		}

		// A stored value that is not one of the three items leaves the current selection
		// unchanged, and the selection is loaded even while the combo is disabled.
		jComboBox1.setSelectedItem(applet.curPort.EMSignal);
	}

	public boolean validateData(){
	  return true;
	}
}
