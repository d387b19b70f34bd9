/*
 * Wizard step that turns voice activity detection on or off for the port being edited. setData
 * copies applet.curPort.VAD into the combo box, and retrieveData writes the chosen item back. The
 * item strings must therefore match the PortData values exactly. validateData always returns true
 * because a choice from a fixed list needs no check.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetVAD extends JPanel implements OneComponent{
  AppletMain applet;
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
    jLabel2.setText("Enable/Disable the Voice Activity Detection");
    // These are the only two values; "Enable" is also the PortData default.
    jComboBox1.addItem("Enable");
    jComboBox1.addItem("Disable");
    applet.drawEtchedBorder(this,"Voice Activity Detection");
    this.setLayout(gridBagLayout1);
    this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }

  public void retrieveData(){
    System.out.println("in retrieve of *VAD*");
    // The cast holds because only Strings are added to the combo box.
    applet.curPort.VAD = (String)jComboBox1.getSelectedItem() ;
  }

  public void setData(){
    // The combo box is not editable, so a value that matches neither item leaves the current
    // selection unchanged.
    jComboBox1.setSelectedItem(applet.curPort.VAD);
  }

  public boolean validateData(){
    return true;
  }
}
