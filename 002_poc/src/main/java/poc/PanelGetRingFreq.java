/*
 * Lets the user choose the profile's ring frequency from two fixed values, 25 or 50 Hz. setData
 * shows curProfile.RingFreq, and retrieveData stores the chosen string back into it.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetRingFreq extends JPanel implements OneComponent {
  AppletMain applet;
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * applet must be set before jbInit, which calls applet.drawEtchedBorder.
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
    jLabel2.setText("Select the Ring Frequency (Hz)");
    jComboBox1.addItem("25");
    jComboBox1.addItem("50");

    applet.drawEtchedBorder(this,"Ring Frequency");
    setLayout(gridBagLayout1);
    add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }

   public void retrieveData() {
     System.out.println("in retrieve of *RingFreq*");
     applet.curProfile.RingFreq = (String)jComboBox1.getSelectedItem();
   }

   /**
    * If RingFreq is neither "25" nor "50", the non-editable combo keeps its previous selection,
    * and the next retrieveData writes that value back.
    */
   public void setData() {

         jComboBox1.setSelectedItem(applet.curProfile.RingFreq);
   }


   /**
    * Always true, because only the listed values can be picked.
    */
   public boolean validateData() {
     return true;
   }
}
