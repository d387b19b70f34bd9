/*
 * Edits the current port's AutoDial number in a text field. Constr must be called once before use,
 * because jbInit draws the border through the applet. setData shows an empty number as "none", and
 * retrieveData stores the field's text exactly as typed.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelGetAutoDial extends JPanel
  implements OneComponent {
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public void Constr(AppletMain applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the error message and puts the cursor back in the number field.
   */
  public void errorInvalidData() {
    JOptionPane.showMessageDialog(
      applet.getFrame(),
"Please enter digits only in phone number");
    jTextField1.grabFocus();
  }
  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 200));
    jLabel1.setText("Enter the Auto Dial Phone Number");
    applet.drawEtchedBorder(this,"Auto Dial Number");
    this.setLayout(gridBagLayout1);
    this.add(jLabel1,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.add(jTextField1,
             new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 143), 50, 3));
  }
  public void retrieveData() {
    System.out.println("in retrieve of auto dial number");
    applet.curPort.AutoDial = jTextField1.getText();
  }

  public void setData() {
    if(applet.curPort.AutoDial.equals(""))
      jTextField1.setText("none");
    else
      jTextField1.setText(applet.curPort.AutoDial);

  }

  /**
   * Accepts "none", an empty field, or anything Long.parseLong reads. For example, 5551234 passes,
   * while 555-1234 or a number of more than 19 digits fails. A leading sign is also accepted.
   */
  public boolean validateData() {
    String s = jTextField1.getText();

    if(!s.equals("none") && !s.equals("")) {
      try {
        Long.parseLong(s);
      }
      catch(Exception e) {
        return false;
      }
    }
    return true;
  }
}
