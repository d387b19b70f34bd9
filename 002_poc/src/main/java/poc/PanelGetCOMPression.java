/*
 * Edits the current profile's preferred compression types, with two combo boxes each offering G711
 * and G729A. Constr must run first. The profile keeps the choices as one space-separated string in
 * preference order.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelGetCOMPression extends JPanel implements OneComponent {
  AppletMain applet;
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JComboBox jComboBox3 = new JComboBox();
  JLabel jLabel2 = new JLabel();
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

  public void errorInvalidData() {
  }
  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 200));
    jLabel2.setText("Select the Compression types (in order of preference)");
    jComboBox1.addItem("G711");
    jComboBox1.addItem("G729A");
    jComboBox2.addItem("G711");
    jComboBox2.addItem("G729A");
    applet.drawEtchedBorder(this,"Compression");
    this.setLayout(gridBagLayout1);
    this.add(jLabel2,
             new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.add(jComboBox1,
             new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
    this.add(jComboBox2,
             new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 30, 0));
  }
  public void retrieveData() {
    System.out.println("in retrieve of *Compression*");

    // Writes the string with a trailing space; for example, G729A then G711 gives "G729A G711 ".
    applet.curProfile.COMPression = (String) jComboBox1.getSelectedItem()+ " " +
      (String) jComboBox2.getSelectedItem() + " ";
  }

  /**
   * Splits on spaces: the first token goes to the first box and the second to the second. Later
   * tokens are counted and printed but not used. An empty string leaves both boxes unchanged, and
   * the trailing space adds no token.
   */
  public void setData() {
    StringTokenizer st = new StringTokenizer(applet.curProfile.COMPression, " ");
    int i=1;
    while(st.hasMoreTokens()) {
      String s=st.nextToken();
      System.out.println("comp "+i+ "="+s+":::");
      if(i==1)
        jComboBox1.setSelectedItem(s);
      if(i==2)
        jComboBox2.setSelectedItem(s);
      i++;
    }
  }
  public boolean validateData() {
    return true;
  }
}
