/*
 * Lets the user pick a voice profile by name for the current port, or create, edit or delete one.
 * setData fills the combo with names fetched through applet.httphandler, and retrieveData writes
 * the chosen name to curPort.profile and copies the matching wizData profile into curProfile. New
 * and Edit first save the enclosing PanelBase, keep the current wizard panel in bookMarkPanel,
 * raise newOrEditCalled and open the ProfileConfig view. The next setData consumes that flag.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelGetProfileName extends JPanel implements OneComponent {
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JButton jButtonNew = new JButton();
  JButton jButtonEdit = new JButton();
  JButton jButtonDel = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * applet is assigned before jbInit because jbInit calls applet.drawEtchedBorder. A failure
   * during setup is only printed, which leaves the panel partly built.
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

  /**
 * jButtonDel_actionPerformed
 *
 * @param e ActionEvent
 */
  void jButtonDel_actionPerformed(ActionEvent e) {
   // The profile named "default" is protected. For any other name the delete runs, and setData
   // rebuilds the list so the removed name disappears.
   if( ((String)jComboBox1.getSelectedItem()).equals("default")){
              JOptionPane.showMessageDialog(applet.getFrame(),"Default Profile cannot be deleted");
              return;
           }
           applet.httphandler.deleteVoiceProfile((String)jComboBox1.getSelectedItem());
           setData();
  }

  void jButtonEdit_actionPerformed(ActionEvent e){

   if( ((String)jComboBox1.getSelectedItem()).equals("default")){
              JOptionPane.showMessageDialog(applet.getFrame(),"Default Profile cannot be edited");
      return;
    }
    ((PanelBase)(getParent().getParent())).retrieveData();
    // newOrEditCalled tells the next setData to select curProfile.Name instead of the port's own
    // profile.
    applet.bookMarkPanel = applet.wizardViewCurPanel;
    applet.newOrEditCalled =true;

    applet.curProfile = new ProfileData((String)jComboBox1.getSelectedItem(),true);



    applet.showWizardView(applet.ProfileConfig,0);
  }


  /**
 * jButtonNew_actionPerformed
 *
 * @param e ActionEvent
 */
  void jButtonNew_actionPerformed(ActionEvent e) {
    ((PanelBase)(getParent().getParent())).retrieveData();

    applet.bookMarkPanel = applet.wizardViewCurPanel;
    applet.newOrEditCalled =true;
    applet.curProfile = new ProfileData("",true);
    applet.showWizardView(applet.ProfileConfig,0);
  }


  /**
 * jbInit
 *
 * @throws Exception
 */
  private void jbInit() throws Exception {
    setMaximumSize(new Dimension(500, 200));
    jLabel1.setText("Select the country Profile name");
    jButtonNew.setText("jButton1");
    // setLabel replaces the text set just before, so the buttons show New and Edit.
    jButtonNew.setLabel("New");
    jButtonNew.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonNew_actionPerformed(e);
      }
    });
    jButtonEdit.setText("jButton2");
    jButtonEdit.setLabel("Edit");
    jButtonDel.setText("Delete");
    jButtonDel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonDel_actionPerformed(e);
      }
    });
    jButtonEdit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonEdit_actionPerformed(e);
      }
    });

    applet.drawEtchedBorder(this,"Profile Name");
    setLayout(gridBagLayout1);
    add(jLabel1,           new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 10, 0, 0), 0, 0));
    add(jButtonEdit,         new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(26, 4, 27, 5), 15, 3));
    add(jButtonDel,       new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(26, 4, 27, 5), -1, 3));
    add(jButtonNew,        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(26, 4, 27, 5), 12, 3));
    // The combo spans columns 0 and 1 and takes the spare space through its weights. New, Edit and
    // Delete sit to its right in columns 2, 3 and 4.
    add(jComboBox1,         new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(23, 26, 27, 44), 80, 4));
  }


  /**
   * retrieveData
   */
  public void retrieveData() {

    String profile =(String) jComboBox1.getSelectedItem();
    applet.curPort.profile = profile;
    System.out.println("in retrieve of profile name "+profile);
    ProfileData theprofile =applet.wizData.searchProfile(profile);
    // With no match in wizData, curProfile is left as it was. Otherwise it becomes a new
    // ProfileData filled by makeCopy, and its Name is then reassigned from the match.
    if(theprofile != null){

      String p_Name = theprofile.Name;
      applet.curProfile = new ProfileData("",true);
      applet.curProfile.makeCopy(theprofile);
      applet.curProfile.Name = p_Name;

    }

  }

  /**
   * setData
   */
  public void setData() {
    System.out.println("in set of profile name "+applet.curPort.profile);
    // The list is rebuilt on every call from a fresh fetch, so added or deleted profiles show up.
    applet.removeAllComboBoxItems(jComboBox1);
    applet.vProfileNames = applet.httphandler.getVoiceProfiles();
    int numProf = applet.vProfileNames.size();

    // Only the first numDeviceProfiles names are added.
    for(int i=0;i<applet.numDeviceProfiles;i++){
      jComboBox1.addItem((String)applet.vProfileNames.elementAt(i));
    }
    System.out.println("profile name="+applet.curPort.profile);
    // Clearing the flag means the new or edited profile is selected only once; later calls select
    // curPort.profile. A name that is not among the items leaves the non-editable combo's
    // selection unchanged.
    if(applet.newOrEditCalled){

      jComboBox1.setSelectedItem(applet.curProfile.Name);

      applet.newOrEditCalled=false;
    }else{

      jComboBox1.setSelectedItem(applet.curPort.profile);
    }
  }


  /**
   * validateData
   */
  public boolean validateData() {
    return true;
  }

}
