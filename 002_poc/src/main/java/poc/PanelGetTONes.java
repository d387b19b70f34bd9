/*
 * Edits the tones of the current profile: a combo lists the ten tones by name, and a
 * CustomDataModel1 table, given this panel as parent, shows the chosen one. curToneName and
 * curTone track the displayed tone. Changing the combo recounts the steps of the tone being left,
 * then points curTone at the new one.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelGetTONes extends JPanel implements OneComponent {
  JScrollPane scrollPane;
  AppletMain applet;
  boolean visiblePanel = false;
  JTable table;
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  String curToneName ="";
  Tones curTone =null;
  CustomDataModel1 cmd=null;
  boolean bValid = true;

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

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  void jComboBox1_actionPerformed(ActionEvent e) {
    // curTone stays null until the first setData finishes, so events the combo fires while that
    // call fills and selects it return here.
    if(curTone==null)
      return;
    // retrieveData runs before setData so that numst is recounted on the tone being left, not on
    // the new one.
    retrieveData();
    setData();
  }

  private void jbInit() throws Exception {
    setMaximumSize(new Dimension(500, 400));
    applet.drawEtchedBorder(this,"Tones");
    jLabel1.setText("Select the tone to configure");
    setLayout(gridBagLayout1);
    cmd = new CustomDataModel1();
    cmd.setParent(this);
    table = new JTable(cmd);
     scrollPane = JTable.createScrollPaneForTable(table);
    jComboBox1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBox1_actionPerformed(e);
      }
    });
    add(jLabel1,    new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 21, 0, 0), 28, 4));
    add(jComboBox1,   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 21, 0, 0), 0, 0));
    add(scrollPane,        new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 23, 0, 22), 1000, 100));

  }

   public void retrieveData() {
           // numst becomes the index of the first zero among the six durations; for example, dur
           // {300, 200, 0, ...} gives 2. With no zero, numst keeps its old value.
           for(int i=0;i<6;i++){
             if(curTone.dur[i]==0){
               curTone.numst = i;
               break;
             }
           }
   }

   public void setData() {


       // An empty curToneName means the combo is still empty, so it is filled once with the ten
       // names and the first is selected.
       if(curToneName.equals("")){

         for(int i=0;i<10;i++){
           jComboBox1.addItem(applet.curProfile.tones[i].name);
         }curToneName =applet.curProfile.tones[0].name;
         jComboBox1.setSelectedItem(curToneName);
       }
         curToneName = (String)jComboBox1.getSelectedItem();

         // If no name matches, curTone is unchanged; with duplicate names the last match wins.
         for(int i=0;i<10;i++){
           if(applet.curProfile.tones[i].name.equals(curToneName)){
             curTone = applet.curProfile.tones[i];
           }
         }

        // toggle visibility to refresh the table view
        scrollPane.setVisible(false);
     scrollPane.setVisible(true);
   }

  public void setPanelVisible(boolean flag) {
    visiblePanel = flag;
  }

  public boolean validateData() {
    int col = table.getEditingColumn();
    int row = table.getEditingRow();
    // Editing moves to the next column of the editing row and wraps from the last column to column
    // 1. With 4 columns and column 3 open, column 1 is edited. editCellAt first stops the open
    // editor, which commits its value before bValid is returned.
    if(col>=table.getColumnCount()-1)
      col=0;
    table.editCellAt(row,col+1);
    return bValid;
  }
}
