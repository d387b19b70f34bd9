/*
 * Last step of profile configuration. setData turns applet.curProfile into lines in
 * applet.wizData.profConfig and shows them, and validateData uploads that list to the device
 * through the HTTP handler. When applet.showAsciiConfig is set, the text is editable and
 * validateData rebuilds the list from it before the upload. errorInvalidData regenerates the list
 * from applet.curProfileOld, uploads it to undo the change and switches to the error panel.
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

public class PanelShowProfileConfig extends JPanel implements OneComponent{
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextArea jTextArea1 = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * The result buffer is shared by the normal upload and the undo upload.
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
    // Undo lines come from the saved profile with the flag set to true, as the port step does with
    // curPortOld.
    applet.wizData.generateProfileConfiguration(applet.curProfileOld,true);
    int i;
    int size = applet.wizData.profConfig.size();
    String tmp;
    jTextArea1.setText("#");
    for(i=0;i<size;i++){
      tmp = (String)applet.wizData.profConfig.elementAt(i);
      // Only the text after the first ":::" is shown; "q:::codec g711" becomes "codec g711".
      tmp = tmp.substring(tmp.indexOf(":::")+3);
      jTextArea1.append(tmp+"\n");
    }
    applet.httphandler.progress = 0;

    applet.httphandler.ApplyOnDevice(applet.wizData.profConfig,res);
    applet.showErrorPanel();
  }

  private void jbInit() throws Exception {
    this.setPreferredSize(new Dimension(500, 150));
    jLabel1.setText("The profile configuration is complete");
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

  public void retrieveData(){
    // Only logs a message; the profile itself is read from applet.curProfile in setData.
    System.out.println("in retrieve of Default");
  }

  public void setData(){
    // The list is rebuilt from the current profile each time the step is shown, which replaces
    // earlier text edits.
    applet.wizData.generateProfileConfiguration(applet.curProfile,false);
    jTextArea1.setEditable(applet.showAsciiConfig);
    if(applet.showAsciiConfig){
      int i;
      int size = applet.wizData.profConfig.size();
      String tmp;
      jTextArea1.setText("#");
      for(i=0;i<size;i++){
        tmp = (String)applet.wizData.profConfig.elementAt(i);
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
        applet.wizData.profConfig.removeAllElements();
        String str;
        // Empty lines are dropped by the tokenizer and lines starting with # are skipped; the
        // others get a ":::" prefix back so setData can strip it again.
        StringTokenizer Line = new StringTokenizer(jTextArea1.getText(),"\n");
      	while(Line.hasMoreTokens()){
          str = Line.nextToken();
          if(str.startsWith("#")) continue;
          applet.wizData.profConfig.addElement(":::"+str);
    	}
    }

    // The upload result is returned unchanged, so the step can be left only when it returns true.
    return applet.httphandler.ApplyOnDevice(applet.wizData.profConfig,res);
  }
}
