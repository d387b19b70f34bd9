/*
 * Lets the user choose whether the wizard goes on to configure voice ports or to create or edit a
 * dial plan. The two radio buttons share a ButtonGroup, with the first one preselected.
 * retrieveData maps the choice to applet.whichConfig, and setData allows changing it only in
 * wizard mode.
 */
package poc;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PanelGetTask extends JPanel implements OneComponent {
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  ButtonGroup bg = new ButtonGroup();

  /**
   * applet is assigned before jbInit, which draws the border through it.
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
    this.setFont(new Font("Dialog", Font.BOLD, 9));
    setMaximumSize(new Dimension(500, 100));
    // setLabel sets the text each radio button shows.
    jRadioButton1.setLabel("Configure Voice Ports");
    jRadioButton2.setLabel("Create or Edit Dial Plan");
    jRadioButton1.setSelected(true);
    bg.add(jRadioButton1);
    bg.add(jRadioButton2);
    setLayout(gridBagLayout1);

    applet.drawEtchedBorder(this,"Task");

    add(jRadioButton1,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 55, 0, 0), 0, 0));
    add(jRadioButton2,       new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 60, 3, 0), 0, 0));

  }

   /**
   * retrieveData
   */
  public void retrieveData() {
    System.out.println("in retrieve of *Task*");
    // The ButtonGroup allows at most one selected button, so only one branch assigns whichConfig.
    if(jRadioButton1.isSelected())
      applet.whichConfig = applet.PortConfig;
    if(jRadioButton2.isSelected())
      applet.whichConfig = applet.DialPlanConfig;
  }

  /**
   * setData
   */
  public void setData() {
    // The container two levels up must be a PanelBase or the cast fails. Outside wizard mode both
    // buttons are disabled, so the chosen task cannot change.
    if(((PanelBase)getParent().getParent()).isWizardMode){
      jRadioButton1.setEnabled(true);
      jRadioButton2.setEnabled(true);

    }else{
      jRadioButton1.setEnabled(false);
      jRadioButton2.setEnabled(false);

    }

    System.out.println("in set of *Task*");

  }


  /**
   * validateData
   */
  public boolean validateData() {
    return true;
  }
}
