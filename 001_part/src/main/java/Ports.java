/*
 * Column chart whose columns are numbered as ports from 1 at the left. newVal skips the shift
 * step, writes the new values through common, and labels each column. A click inside the plot maps
 * x to a column number and opens baseURL with that port as the query.
 */
import java.applet.Applet;
import java.awt.Event;
import java.net.URL;

class Ports extends Columns
{
  private Applet applet;
  private String baseURL;

  public Ports(int scale_thresh, int max_stat_value, int y_label_type, int green_thresh, int yellow_thresh, Applet applet, String URL)
  {
    super(scale_thresh,max_stat_value,y_label_type,green_thresh,yellow_thresh,-1,-1,applet,URL);
    this.applet = applet;
    baseURL = URL;
  } 

  void newVal()
  {
    super.common();

    xLabs();
  }

  void xLabs() {
    for (int i = 1; i <= numVals; i++) {
      offG.drawString(String.valueOf(i),(int)(xBord+step*(i-1)+step/3),height-2*yBord+2+offG.getFontMetrics().getAscent());
    }
  }

  public boolean mouseUp(Event evt, int x, int y) {
    int portSelected;
    
    if ((y > yBord && y < height-3*yBord/2) && (x > xBord && x < width-xBord)) {
      // Example: with xBord 50 and step 20, a click at x 75 gives (25/20)+1, which truncates to
      // port 2.
      portSelected = (int)((x-xBord)/step+1);
      try {
        applet.getAppletContext().showDocument(new URL ("http://"+applet.getDocumentBase().getHost()+baseURL+"?port="+portSelected),"_self");
      }
      catch (Exception e) {
      }
    }
    return true;
  }

}
