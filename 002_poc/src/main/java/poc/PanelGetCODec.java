/*
 * Picks the current profile's codec, Mulaw or Alaw, from a combo box. Constr must run once first.
 * setData selects the stored name, and retrieveData writes the chosen item back to
 * curProfile.CODec. Any choice is valid.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetCODec extends JPanel implements OneComponent {
  AppletMain applet;
  JComboBox jComboBox1 = new JComboBox();
  JLabel jLabel2 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  public void Constr(AppletMain applet) {
    this.applet = applet;
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void errorInvalidData() {
  }
  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 200));
    jLabel2.setText("Select the Codec type");
    jComboBox1.addItem("Mulaw");
    jComboBox1.addItem("Alaw");
    applet.drawEtchedBorder(this,"Codec");
    this.setLayout(gridBagLayout1);
    this.add(jLabel2,
             new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.add(jComboBox1,
             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }
  public void retrieveData() {
    System.out.println("in retrieve of *CODec*");
    applet.curProfile.CODec = (String) jComboBox1.getSelectedItem();
  }

  public void setData() {
    // A stored value that is not one of the two entries leaves the current selection in place,
    // because the combo box is not editable.
    jComboBox1.setSelectedItem(applet.curProfile.CODec);
  }

  public boolean validateData() {
    return true;
  }
}
