/*
 * Lets the user choose the profile's sample time in milliseconds from nine fixed values, 10 to 80
 * in steps of 10, then 120. setData shows curProfile.SAMpletime, and retrieveData writes the
 * selected string back.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetSampleTime extends JPanel implements OneComponent {
  AppletMain applet;
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * applet is set first because jbInit draws the border through applet.drawEtchedBorder.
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
    jLabel2.setText("Select the Sample Time (ms)");
    jComboBox1.addItem("10");
    jComboBox1.addItem("20");
    jComboBox1.addItem("30");
    jComboBox1.addItem("40");
    jComboBox1.addItem("50");
    jComboBox1.addItem("60");
    jComboBox1.addItem("70");
    jComboBox1.addItem("80");
    // Values are stored as strings, so curProfile.SAMpletime must match one of them exactly, such
    // as "120", to appear selected; otherwise setData leaves the old selection in place.
    jComboBox1.addItem("120");

    applet.drawEtchedBorder(this,"Sample Time");
    setLayout(gridBagLayout1);
    add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 4, 0), 30, 0));
  }

   public void retrieveData() {
     System.out.println("in retrieve of *sample time*");
     applet.curProfile.SAMpletime = (String)jComboBox1.getSelectedItem();
   }

   public void setData() {

         jComboBox1.setSelectedItem(applet.curProfile.SAMpletime);
   }


   /**
    * Always true, since the combo offers only listed values.
    */
   public boolean validateData() {
     return true;
   }
}
