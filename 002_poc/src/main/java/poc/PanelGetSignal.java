/*
 * Lets the user choose the current port's signal type, LoopStart or GroundStart. Unlike the
 * profile panels, it reads and writes curPort.SIGnal rather than curProfile.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetSignal extends JPanel implements OneComponent {
  AppletMain applet;
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * applet is assigned first since jbInit calls applet.drawEtchedBorder.
   */
  public void Constr(AppletMain applet1) {
    applet = applet1;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void errorInvalidData() {

  }

  private void jbInit() throws Exception {
    setMaximumSize(new Dimension(500, 200));
    jLabel2.setText("Select the Signal Type");
    jComboBox1.addItem("LoopStart");
    jComboBox1.addItem("GroundStart");

    applet.drawEtchedBorder(this,"Signal Type");
    setLayout(gridBagLayout1);
    add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }

   /**
    * The selection is copied even while the combo is disabled. For a non-FXO port, SIGnal
    * therefore keeps the value setData showed, or the earlier selection if that value is not
    * listed.
    */
   public void retrieveData() {
     System.out.println("in retrieve of *Signal*");
     applet.curPort.SIGnal = (String)jComboBox1.getSelectedItem();
   }

   public void setData() {

         // The choice can be changed only for an "FXO" voice interface. For any other type the
         // combo is disabled but still shows SIGnal.
         if(applet.curPort.VoiceIFtype.equals("FXO")){
           jComboBox1.setEnabled(true);
         }else{
           jComboBox1.setEnabled(false);
         }
         jComboBox1.setSelectedItem(applet.curPort.SIGnal);
   }


   public boolean validateData() {
     return true;
   }
}
