/*
 * Wizard step for choosing the port's voice interface type from five fixed codes. setData shows
 * applet.curPort.VoiceIFtype and retrieveData stores the selection back into it. Nothing is
 * checked, so validateData always returns true. Constr has to run before the panel is used,
 * because jbInit draws its border through the applet.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetVoiceIFType extends JPanel implements OneComponent{
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public void Constr(AppletMain app){
    applet=app;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public void errorInvalidData(){
  }

  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 200));
    // The hint is split across two labels on rows 0 and 1 because each JLabel here shows one line.
    jLabel1.setText("Select the Voice Interface Type. Your selection will");
    jLabel2.setText("also decide the Voice Signaling Type");
    // The items must match the strings stored in PortData.VoiceIFtype, whose default is FXS.
    jComboBox1.addItem("FXS");
    jComboBox1.addItem("FXO");
    jComboBox1.addItem("EMI");
    jComboBox1.addItem("EMII");
    jComboBox1.addItem("EMV");
    applet.drawEtchedBorder(this,"Voice Interface Type");
    this.setLayout(gridBagLayout1);
    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
    this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }

  public void retrieveData(){
    System.out.println("in retrieve of IF Type");
    // The cast holds because only Strings are added as items.
    applet.curPort.VoiceIFtype = (String)jComboBox1.getSelectedItem() ;
  }

  public void setData(){
    // The combo box is not editable, so an unknown value leaves the selection as it was; a fresh
    // panel shows FXS, the first item added.
    jComboBox1.setSelectedItem(applet.curPort.VoiceIFtype);
  }

  public boolean validateData(){
    return true;
  }
}
