/*
 * Builds the shared frame for the line and column charts. newVal shifts the older stats and time
 * labels toward higher indices by the number of new items, and common writes the new items from
 * index 0. Then scale picks a rounded maximum, xTimeLabs draws the labels and ticks, and the
 * subclass addVal plots the data. Index 0 is the newest sample and is drawn at the right edge.
 */
import java.awt.Color;

abstract class Graph2D extends Graph
{
  protected float scaler,step;
  private int maxStat, scaleThresh, maxG, maxStatNow, yLabType;

  public Graph2D (int scale_thresh, int max_stat_value, int y_label_type)
  {
    scaleThresh = scale_thresh;
    maxStat = max_stat_value;
    yLabType = y_label_type;
  } 
  
  
  abstract void step();

  public void initGParms()
  {
    // Maps maxStat onto the plot height height-3*yBord; scale replaces this value on every update.
    scaler = (float)maxStat/(height-3*yBord);
    stats = new int [numVals];
    timeSamps = new String [numVals];
    step();
  }

  void newVal()
  {
    // Runs from the top index down, so each slot is read before it is overwritten; values pushed
    // past numVals-1 are dropped, and nothing shifts if newStats holds numVals or more items.
    for (int i=numVals-1;i >= newStats.size();i--)
      stats[i] = stats[i-newStats.size()];

    for (int i=numVals-1;i >= newTimeSamps.size();i--)
      timeSamps[i] = timeSamps[i-newTimeSamps.size()];
    
    common();
  }
  
  void common()
  {
    axes();
    for (int i=0;i < newStats.size();i++)
      stats[i] = ((Integer)newStats.elementAt(newStats.size()-1-i)).intValue();

    for (int i=0;i < newTimeSamps.size();i++)
      timeSamps[i] = (String)newTimeSamps.elementAt(newTimeSamps.size()-1-i);

    scale();
    xTimeLabs();
    addVal();
  }
  
  abstract void addVal();
  
  void scale() 
  {
    maxStatNow = 0;
    
    for (int i=0;i < numVals;i++) 
      if (stats[i] > maxStatNow)
	maxStatNow = stats[i];
    
    // Rounds the current maximum up to the next multiple of scaleThresh, always above it: a
    // maximum of 137 with threshold 50 gives 150, and 150 gives 200.
    maxG = (maxStatNow/scaleThresh + 1)*scaleThresh;
    scaler = (float)maxG/(height-3*yBord);
    
    if (yLabType == 1) {
      // Label type 1 shows maxG as a percentage of max_stat_value, e.g. maxG 150 of 300 prints "50
      // %".
      offG.drawString(Integer.toString((int)(100*((float)maxG/maxStat)))+" %",xBord/4,yBord+5);
      offG.drawString(" 0 %",xBord/4,height-2*yBord+4);
    }
    else if (yLabType == 2) {
      offG.drawString(Integer.toString(maxG)+" ",xBord/4,yBord+5);
      offG.drawString(" 0 ",xBord/4,height-2*yBord+4);
    }
    else if (yLabType == 3) {
      offG.drawString(Integer.toString(maxG),xBord/4,yBord+5);
      offG.drawString("per",xBord/4,(height-2*yBord)/2+yBord-18);
      offG.drawString("1000",xBord/4,(height-2*yBord)/2+yBord);
      offG.drawString(" 0 ",xBord/4,height-2*yBord+4);
    }

  }

  void xTimeLabs()
  {
    // Labels every sixth slot, with a dotted vertical guide for every labelled slot except the
    // rightmost.
    for (int i = 0;i < numVals; i+=6) {
     if (timeSamps[i] != null) { 
       if (i!=0) {
         for (int j = yBord; j <= height-2*yBord; j+=6)
	  offG.drawLine(width-xBord-(int)(i*step),j,width-xBord-(int)(i*step),j);  
       }
      offG.drawString(timeSamps[i],width-xBord-(int)(i*step)-15,height-2*yBord+2+offG.getFontMetrics().getAscent());
     }
    }
    // make sure that the last column is labeled also
    if (timeSamps[numVals-1] != null)
      offG.drawString(timeSamps[numVals-1],xBord-15,height-2*yBord+2+offG.getFontMetrics().getAscent()); 
 
    for (int i = 0; i < numVals;i++) {
      offG.drawLine(width-xBord-(int)(i*step),height-2*yBord,
		    width-xBord-(int)(i*step),height-2*yBord-3);
      offG.drawLine(width-xBord-(int)(i*step),yBord,
		    width-xBord-(int)(i*step),yBord+3);
    }
  }
    
  void axes() 
  {
    Color c = new Color(200,255,255);
    offG.setColor(c);
    offG.fill3DRect(xBord,yBord,width-2*xBord,height-3*yBord,false); 
    offG.setColor(Color.gray);
    offG.drawRect(xBord,yBord,width-2*xBord,height-3*yBord); 
    offG.setColor(Color.black);

    // Three dotted horizontal lines split the plot area into quarters.
    for (int j = 1;j < 4;j++)
      for (int k = xBord; k <= width-xBord; k+=6)
	offG.drawLine(k,yBord + (height-3*yBord)*j/4,k,yBord + (height-3*yBord)*j/4);
  }
  
}
