/*
 * Draws a chart into an off-screen image and copies it to the panel on paint. init sets up the
 * borders and the image, then calls initGParms. updateG then stores the new value vectors, clears
 * the image to light gray, lets the subclass draw through newVal, and repaints. init must run
 * before updateG, because offG is only created in init.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

public abstract class Graph extends Panel
{
  public int numVals;

  protected int width;
  protected int height;
  protected int xBord;
  protected int yBord;
  protected Graphics g;
  protected Image offS;
  protected Graphics offG;

  protected int [] stats;
  protected Vector newStats;

  protected String [] timeSamps;
  protected Vector newTimeSamps; 
  
  public void init() {
    g = getGraphics();
    width = size().width;
    height = size().height;
    // Borders are one eighth of each side, e.g. a 400x200 panel gets xBord 50 and yBord 25.
    xBord = width/8;
    yBord = height/8;
    offS = createImage(width,height);
    offG = offS.getGraphics();
    g.drawImage(offS, 0, 0, null);
    initGParms();
  }
   
  public void updateG(Vector newValues, Vector newTimeSamps) {
    newStats = newValues;
    this.newTimeSamps = newTimeSamps;

    offG.setColor(Color.lightGray);
    offG.fill3DRect(0,0,width,height,true); 
    newVal();
    repaint();
  }
  
  abstract void initGParms();

  abstract void newVal();
                                  
  public void paint(Graphics g) {
    g.drawImage(offS,0,0,null);
  }
}
