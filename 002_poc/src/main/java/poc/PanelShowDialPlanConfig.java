/*
 * Last step of dial plan configuration: it shows applet.wizData.dialPlanConfig and uploads it to
 * the device in validateData. Unlike the port step, setData does not regenerate the list; it shows
 * whatever dialPlanConfig already holds. With applet.showAsciiConfig set, the text is editable and
 * validateData rebuilds the list from it. errorInvalidData regenerates the list from
 * applet.wizData.dialPlanOld, uploads it to undo the change and switches to the error panel.
 */
package poc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PanelShowDialPlanConfig extends JPanel implements OneComponent{
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextArea jTextArea1 = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * The result buffer is reused by both the normal upload and the undo upload.
   */
  Vector res = new Vector(20,10);

  public void Constr(AppletMain app){
    applet=app;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public void errorInvalidData(){

    JOptionPane.showMessageDialog(applet.getFrame(),"Wizard will try to Undo changes it just made in the Configuration");
    applet.wizData.generateDialPlanConfiguration(applet.wizData.dialPlanOld,false);
    int i;
    int size = applet.wizData.dialPlanConfig.size();
    String tmp;
    // The header "#" is followed by a newline, so the first config line starts on its own line.
    jTextArea1.setText("#\n");
    for(i=0;i<size;i++){
      tmp = (String)applet.wizData.dialPlanConfig.elementAt(i);
      // Only the text after the first ":::" is kept; "p:::dial 9" becomes "dial 9".
      tmp = tmp.substring(tmp.indexOf(":::")+3);
      jTextArea1.append(tmp+"\n");
    }
    applet.httphandler.progress = 0;

    applet.httphandler.ApplyOnDevice(applet.wizData.dialPlanConfig,res);
    applet.showErrorPanel();
  }

  private void jbInit() throws Exception {
    this.setPreferredSize(new Dimension(500, 150));
    jLabel1.setText("The Dial Plan configuration is complete");
    jLabel2.setText("Press Apply to upload & activate the configuration to the gateway");
    jScrollPane1.getViewport().add(jTextArea1, null);
    // The text area starts read-only; setData makes it editable only when ASCII editing is on.
    jTextArea1.setEditable(false);
    applet.drawEtchedBorder(this,"Configuration");
    this.setLayout(gridBagLayout1);
    this.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 0), 0, 0));
    this.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 0), 85, 3));
    this.add(jScrollPane1,   new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 25, 4, 25), 310, 225));
  }

  /**
   * Nothing is copied out here, because the list already lives in applet.wizData.dialPlanConfig.
   */
  public void retrieveData(){
  }

  public void setData(){
    jTextArea1.setEditable(applet.showAsciiConfig);
    if(applet.showAsciiConfig){
      int i;
      int size = applet.wizData.dialPlanConfig.size();
      String tmp;
      jTextArea1.setText("#\n");
      for(i=0;i<size;i++){
        tmp = (String)applet.wizData.dialPlanConfig.elementAt(i);
        tmp = tmp.substring(tmp.indexOf(":::")+3);
        jTextArea1.append(tmp+"\n");
        jTextArea1.setBackground(Color.white);
      }
    }else{
      jTextArea1.setText("Select the Edit ASCII Config box to view or edit the configuration");
      jTextArea1.setBackground(Color.gray);
    }
    applet.httphandler.progress = 0;
  }

  public boolean validateData(){

    // Going back skips parsing and upload and returns true.
    if(applet.bIsBackPressed) return true;
    if(applet.showAsciiConfig){
        applet.wizData.dialPlanConfig.removeAllElements();
        String str;
        // Empty lines are dropped by the tokenizer, comment lines starting with # are skipped, and
        // every other line is stored behind ":::" so setData can strip it again.
        StringTokenizer Line = new StringTokenizer(jTextArea1.getText(),"\n");
      	while(Line.hasMoreTokens()){
          str = Line.nextToken();
          if(str.startsWith("#")) continue;
          applet.wizData.dialPlanConfig.addElement(":::"+str);
    	}
    }
    // The upload result is returned directly; unlike the port step, no wizard state is cleared.
    return applet.httphandler.ApplyOnDevice(applet.wizData.dialPlanConfig,res);
  }
}
