/*
 * Last step of port configuration. It turns applet.curPort into lines in applet.wizData.config,
 * shows them, and in validateData uploads them to the device through the HTTP handler. When
 * applet.showAsciiConfig is set, the text is editable and validateData rebuilds the list from it;
 * otherwise a gray hint is shown and the generated list is sent as it is. errorInvalidData
 * regenerates the list from applet.curPortOld, uploads it to undo the change and switches to the
 * error panel.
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

public class PanelShowConfig extends JPanel implements OneComponent{
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextArea jTextArea1 = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * One result buffer is shared by every ApplyOnDevice call from this panel; it starts with room
   * for 20 and grows by 10.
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
    applet.wizData.generateConfiguration(applet.curPortOld,true);
    int i;
    int size = applet.wizData.config.size();
    String tmp;
    jTextArea1.setText("#");
    for(i=0;i<size;i++){
      tmp = (String)applet.wizData.config.elementAt(i);
      // config lines carry a ":::" prefix that is not shown
      tmp = tmp.substring(tmp.indexOf(":::")+3);
      jTextArea1.append(tmp+"\n");
    }
    applet.httphandler.progress = 0;

    applet.httphandler.ApplyOnDevice(applet.wizData.config,res);
    applet.showErrorPanel();
  }

  private void jbInit() throws Exception {
    this.setPreferredSize(new Dimension(500, 150));
    jLabel1.setText("The port configuration for voice is complete");
    jLabel2.setText("Press Apply to upload & activate the configuration to the gateway");
    jScrollPane1.getViewport().add(jTextArea1, null);
    applet.drawEtchedBorder(this,"Configuration");
    this.setLayout(gridBagLayout1);
    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 0), 0, 0));
    this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 7, 0, 26), 85, 3));
    this.add(jScrollPane1, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 25, 0, 25), 360, 222));
  }

  public void retrieveData(){
    System.out.println("in retrieve of Default");
    // Leaving this step adds the edited port to the wizard data.
    applet.wizData.addPort(applet.curPort);
  }

  public void setData(){
    // The lines are regenerated from the current port each time the step is shown, so earlier
    // edits in the text area are replaced.
    applet.wizData.generateConfiguration(applet.curPort,false);
    jTextArea1.setEditable(applet.showAsciiConfig);
    if(applet.showAsciiConfig){
      int i;
      int size = applet.wizData.config.size();
      String tmp;
      jTextArea1.setText("#");
      for(i=0;i<size;i++){
        tmp = (String)applet.wizData.config.elementAt(i);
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
    // Going back skips both the parsing and the upload and always allows the move.
    if(applet.bIsBackPressed) return true;
    if(applet.showAsciiConfig){
        applet.wizData.config.removeAllElements();
        String str;
        // StringTokenizer drops empty lines and lines starting with # are skipped; each remaining
        // line is stored behind an empty prefix and ":::", the form that setData strips.
        StringTokenizer Line = new StringTokenizer(jTextArea1.getText(),"\n");
      	while(Line.hasMoreTokens()){
          str = Line.nextToken();
          if(str.startsWith("#")) continue;
          applet.wizData.config.addElement(":::"+str);
    	}
    }

    boolean tmp = applet.httphandler.ApplyOnDevice(applet.wizData.config,res);

    // This is cleared after every upload attempt, whether it succeeded or not.
    applet.lastPortDefault = null;
    return tmp;
  }
}
