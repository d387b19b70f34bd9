/*
 * Login step of the wizard: a user name and password form whose entries are copied into the shared
 * HTTP handler and checked by running a device command through it. Constr must run first because
 * jbInit reads the applet to draw the border. A good check also copies the system IP and IP TOS
 * into the wizard data. errorInvalidData reports a failed check, and Enter in the password field
 * acts as the wizard's Next button.
 */
package poc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PanelGetUser extends JPanel implements OneComponent{
  AppletMain applet;
  JLabel jLabel1 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JLabel jLabel2 = new JLabel();
  JPasswordField jTextField2 = new JPasswordField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * The applet is stored before the layout is built because jbInit uses it; a layout failure is
   * only printed, which leaves the panel partly built.
   */
  public void Constr(AppletMain app){
    applet=app;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public void errorInvalidData(){
    JOptionPane.showMessageDialog(applet.getFrame(),"Could not verify User Name or Password!");
    // Focus returns to the user name so both fields can be typed again.
    jTextField1.grabFocus();
  }

  private void jbInit() throws Exception {
    this.setFont(new Font("Dialog", Font.BOLD, 9));
    this.setMaximumSize(new Dimension(500, 160));
    jLabel4.setAlignmentY((float) 0.0);
    jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel4.setText("This wizard will help you configure voice parameters");
    jLabel1.setText("User name");
    jLabel2.setText("Password");
    this.setLayout(gridBagLayout1);
    // Row 0 holds the banner across two columns, row 2 the user name pair and row 3 the password
    // pair; only the text fields have horizontal weight, so they take any extra width.
    this.add(jTextField1, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 150), 50, 7));
    this.add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(7, 66, 3, 2), 79, 5));
    this.add(jLabel4, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(3, 40, 3, 5), 75, 0));
    this.add(jTextField2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, -1, 7, 151), 50, 7));
    this.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 66, 4, 0), 73, 5));
    jTextField2.addActionListener(new PanelGetUser_jTextField2_actionAdapter(this));
    applet.drawEtchedBorder(this,"Login");
  }

  /**
   * Enter in the password field presses the Next button of the enclosing wizard panel, so the
   * login check runs as on a click.
   */
  void jTextField2_actionPerformed(ActionEvent e){
    Component cNext = this;
    // The loop stops at the nearest PanelBase ancestor, or at null when there is none, and in that
    // case the key press does nothing.
    while( cNext != null && ! ( cNext instanceof PanelBase ) ) {
      cNext = cNext.getParent();
    }
    if( cNext instanceof PanelBase )((PanelBase)cNext).ButtonNext.doClick();
  }

  public void retrieveData(){
    System.out.println("in retrieve of *USER*");
  }

  public void setData(){ // set the component values
     System.out.println("in set of *USER*");
     // Both fields are filled from the credentials held by the handler, so returning to this step
     // shows the last entries.
     jTextField1.setText(applet.httphandler.username);
     jTextField2.setText(applet.httphandler.userpass);
  }

  public boolean validateData(){
     // The handler's credentials are replaced before the check and stay replaced even when the
     // check fails.
     applet.httphandler.username = jTextField1.getText();
     applet.httphandler.userpass = jTextField2.getText();

     Vector tmp;

     // running setd command to check username & password

     tmp = applet.httphandler.runCmd("setd -sys nmpass=");
     System.out.println("output from device =" + tmp);

     // The command runs twice, and only this second result is tested.
     tmp = applet.httphandler.runCmd("setd -sys nmpass=");
     System.out.println("output from device =" + tmp);

     if(tmp != null ){
          // A non-null reply of at most four lines counts as a valid login; null or a longer reply
          // gives false.
          if(tmp.size() <= 4 ){
            applet.wizData.SysIP = applet.httphandler.getSysIP();
            applet.wizData.IPTOS = applet.httphandler.getSysIPTOS();
            return true;
         }
     }
     return false;
  }
}
