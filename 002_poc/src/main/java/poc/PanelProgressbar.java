/*
 * Progress step: a bar from 0 to 100 whose value is read from applet.httphandler.progress every
 * time setData runs. setData repaints the bar at once instead of waiting for a later repaint, so
 * repeated calls during a long operation show each step.
 */
package poc;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class PanelProgressbar extends JPanel implements OneComponent{
  AppletMain applet;
  JProgressBar jProgressBar = new JProgressBar();
  FlowLayout flowLayout1 = new FlowLayout();

  public void Constr(AppletMain app){
    applet=app;
    try{
      jbInit();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public void errorInvalidData(){
  }

  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 200));
    jProgressBar.setMinimum(0);
    jProgressBar.setMaximum(100);
    applet.drawEtchedBorder(this,"Progress");
    jProgressBar.setPreferredSize(new Dimension(250,10));
    this.add(jProgressBar,null);
  }

  public void retrieveData(){
  }

  public void setData(){ // set the component values
     System.out.println("in set of progress");
     jProgressBar.setValue(applet.httphandler.progress);
     Rectangle rect = jProgressBar.getBounds();
     // getBounds is in the parent's coordinates, but paintImmediately expects the bar's own, so
     // the origin is reset to cover the whole bar.
     rect.x = 0; rect.y = 0;
     jProgressBar.paintImmediately(rect);
  }

  public boolean validateData(){
    return true;
  }
}
