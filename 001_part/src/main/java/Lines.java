/*
 * Line chart: step spreads numVals points over the plot width so the oldest point, index
 * numVals-1, lands on the left border, and addVal joins each pair of neighbouring points.
 */
import java.awt.Color;

class Lines extends Graph2D
{
  public Lines(int scale_thresh,int max_stat_value,int y_label_type)
  {
    super(scale_thresh,max_stat_value,y_label_type);
  } 

  void step()
  {
    step = (float)(width-2*xBord)/(numVals-1);
  }
  
  void addVal()
  {
    offG.setColor(Color.blue);
    for (int i=0;i < numVals-1;i++)
      offG.drawLine(width-xBord-(int)((i+1)*step),
		    height-2*yBord-(int)(stats[i+1]/scaler),
		    width-xBord-(int)(i*step),
		    height-2*yBord-(int)(stats[i]/scaler));
  }
}
