/*
 * Lets the user choose the profile's terminal impedance, 600 ohms or Complex, and checks it
 * against the profile's country. setData forces Complex into curProfile for Australia before
 * showing the value. retrieveData stores the selection, and validateData rejects a mismatch with a
 * dialog.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelGetTermImpedence extends JPanel implements OneComponent {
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
    jLabel2.setText("Select the Terminal Impedence (Ohms)");
    jComboBox1.addItem("600");
    jComboBox1.addItem("Complex");

    applet.drawEtchedBorder(this,"Terminal Impedence");
    setLayout(gridBagLayout1);
    add(jLabel2,      new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    add(jComboBox1,      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 1, 0), 30, 0));
  }

   public void retrieveData() {
     System.out.println("in retrieve of *TermImpedence*");
     applet.curProfile.TermImpedence = (String)jComboBox1.getSelectedItem();
   }

   public void setData() {
           // This writes into curProfile itself, so an Australian profile holds Complex even if
           // retrieveData never runs.
           if(applet.curProfile.COUntry.equals("Australia")){
            applet.curProfile.TermImpedence="Complex";
           }

           jComboBox1.setSelectedItem(applet.curProfile.TermImpedence);
   }


   public boolean validateData() {
    String country = applet.curProfile.COUntry;
    
     String imp = (String)jComboBox1.getSelectedItem();
     // Australia requires Complex. US, Canada, Europe, NewZealand and Japan require 600, and any
     // other country accepts either value. For example, US with Complex shows the message over
     // applet.getFrame() and returns false.
     if(country.equals("Australia")){

  if(!imp.equals("Complex")){
   
       JOptionPane.showMessageDialog(applet.getFrame(), "Country = "+country+", TermImpedence should be \\\n \"Complex\"");
 return false;
  }
     }else if(country.equals("US")||country.equals("Canada")||country.equals("Europe")||country.equals("NewZealand")||country.equals("Japan")){
        if(!imp.equals("600")){
          JOptionPane.showMessageDialog(applet.getFrame(), "Country = "+country+", TermImpedence should be \\\n 600");
          return false;
         }
   }
     return true;
   }

}
