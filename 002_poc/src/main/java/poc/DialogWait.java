/*
 * Shows a small dialog with one large bold label as soon as it is constructed. The constructor
 * builds, packs and shows it, then calls paintImmediately on the label panel so the text is drawn
 * at once instead of waiting on the event queue.
 */
package poc;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogWait extends JDialog {

  JPanel panel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  String msg ;

  public DialogWait() {
    this(null,"","",false);
  }

  public DialogWait(Frame parent, String title, String theMsg, boolean modal) {
    super(parent,title,modal);
    // This runs before jbInit, so the position it sets is the one jbInit reads and shifts.
    setLocationRelativeTo(parent);
    msg = theMsg;

     try {
      jbInit();
      pack();
      show();
      Rectangle r = panel1.getBounds();
      r.x = 0;
      r.y = 0;
      panel1.paintImmediately(r);
      
    }catch (Exception e) {
      e.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    setSize(200,100);
    Point pp = this.getLocation();

    // Moves the window up and left by half of the 200x100 size set above.
    setLocation(pp.x-100, pp.y-50);

    jLabel1.setText(msg);
    panel1.add(jLabel1);
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 20));
    this.getContentPane().add(panel1);
  }
}
