/*
 * Draws a pie with a faked thickness. newVal copies the new values into stats, and addVal paints
 * height/15+1 layers of arcs from the lowest layer up, using darker colors below and the true
 * colors on the top layer. Each value is used directly as an arc angle in degrees, and the slices
 * follow one another starting from 0.
 */
import java.awt.Color;

class Pie extends Graph
{
  private Color [] sliceColors;
  
  void initGParms() 
  {
    sliceColors = new Color[10];

    sliceColors[0] = Color.green;
    sliceColors[1] = Color.yellow;
    sliceColors[2] = Color.red;
    sliceColors[3] = Color.black;
    sliceColors[4] = Color.gray;
    sliceColors[5] = Color.magenta;
    sliceColors[6] = Color.blue;
    sliceColors[7] = Color.orange;
    sliceColors[8] = Color.lightGray;
    sliceColors[9] = Color.cyan;
    
    stats = new int [numVals];
  }

  void newVal()
  {
    for (int i=newStats.size()-1;i >= 0;i--)
      stats[i] = ((Integer)newStats.elementAt(i)).intValue();

    addVal();
  }
  
  void addVal() 
  { 
    int angle = 0;

    for (int i = (height/15); i >= 0; i--) {
      angle = 0;
      for (int j = 0; j < numVals; j++) {
	// j%sliceColors.length gets j into the array index range
	offG.setColor(sliceColors[j%sliceColors.length].darker());
	// make the top one the actual color
	if (i==0)
	  offG.setColor(sliceColors[j%sliceColors.length]);
	offG.fillArc(xBord, yBord+i,width-2*xBord, height-2*yBord, angle, stats[j]);
	angle += stats[j];
      }
    }
  }
    
}
