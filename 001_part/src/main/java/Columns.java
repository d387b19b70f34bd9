import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.net.URL;

/**
 * Bar chart whose bars are stacked green, yellow and red bands split at the two thresholds. In
 * health mode a click opens the page for the clicked column.
 */
class Columns extends Graph2D {
  //variables for threshold values for changing the color meaning
  private int greenThreshold;
  private int yellowThreshold;
  private int data_type;
  private int HTML_TIMESAM_ID;
  private Applet applet;
  private String baseURL;

  //constants for URL retrieval
  public static final int HTML_HEALTH = 0;
  public static final int HTML_STAT_SEC_LEVEL = 30;
  public static final int HTML_LEVEL_ID = 1;
  public static final int HTML_ENTITY_ID = 4;

  public Columns(int scale_thresh, int max_stat_value, int y_label_type, int green_thresh, int yellow_thresh, int data_type, int time_samp_id, Applet applet, String URL) {
    super(scale_thresh,max_stat_value,y_label_type);
    greenThreshold = green_thresh;
    yellowThreshold = yellow_thresh;
    this.data_type = data_type;
    HTML_TIMESAM_ID = time_samp_id;
    this.applet = applet;
    baseURL = URL;
  }

  void step() {
    // Each of numVals columns gets an equal share of the plot width. For example, width 400 and
    // xBord 50 give 300/30 = 10 pixels per column.
    step = (float)(width-2*xBord)/(numVals);
  }

  void addVal() {

    //declare local vars
    int barWidth, barHeight; //size of an individual bar
    int grnH,ylwH,x,y;       //position & size of sub-bar
  
    barWidth = (int)(step);     
    // Thresholds are in data units, so they are divided by scaler to get pixels in the same way
    // bar heights are.
    grnH = (int)(greenThreshold/scaler);      //offset sub-bar heights by this
    ylwH = (int)(yellowThreshold/scaler);

    for(int i=0;i<numVals ;i++) {
      barHeight = (int)(stats[i]/scaler);
      //this is how far the bar is from right side of the graph
      x = width-xBord- (int)((i+1)*step);
      y = height-2*yBord-barHeight;

      if (barHeight < grnH) {
        offG.setColor(Color.green);
        offG.fillRect(x, y, barWidth, barHeight);
      }

      else {  // barheight >= grnH
        offG.setColor(Color.green);
        // Once the bar reaches the green threshold, the green band is drawn at full height on the
        // baseline and the other bands stack above it.
        offG.fillRect(x, height-2*yBord-grnH, barWidth, grnH);   //always fill this size

        if (barHeight < ylwH) { //still inside the yellow section
          offG.setColor(Color.yellow);
          offG.fillRect(x, y, barWidth, barHeight-grnH); //yellow smaller this time
        }
        else {  //must go into red section - barHeight >= ylwH
          offG.setColor(Color.yellow);
          offG.fillRect(x, height-2*yBord-ylwH, barWidth, ylwH-grnH); //yellow smaller this time
  
          offG.setColor(Color.red);
          offG.fillRect(x, y, barWidth, barHeight-ylwH); //red smaller 
        }
      }
      //bar border
      offG.setColor(Color.blue);
      offG.drawRect(x, y, barWidth, barHeight);
    }
  }


  public boolean mouseUp(Event evt, int x, int y) {
    int colSelected;

    // Only health mode navigates on a click; other data types just consume the event.
    if (data_type != HTML_HEALTH)
      return true;

    if ((y > yBord && y < height-3*yBord/2) && (x > xBord && x < width-xBord)) {
      // Counts columns from the left edge, starting at 1. For example, step 10 and x = xBord+25
      // give column 3, which is sent as 2.
      colSelected = (int)((x-xBord)/step+1);
      try {
        applet.getAppletContext().showDocument(new URL ("http://"+applet.getDocumentBase().getHost()+"/nbweb?"+"a"+HTML_LEVEL_ID+"="+HTML_STAT_SEC_LEVEL+"&a"+HTML_ENTITY_ID+"="+data_type+"&a"+HTML_TIMESAM_ID+"="+(colSelected-1)),"_self");
      }
      catch (Exception e) {
      }
    }
    // The event is reported as handled even when no page was opened.
    return true;
  }
}
