/*
 * Fifth wizard step: it puts the fax speed, call control and COS panel names into the inherited
 * params list, titles itself Step5 and keeps its own visibility flag.
 */
package poc;

public class Panel5 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel5(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetFAXspeed");
	params.addElement("PanelGetCallControl");
	params.addElement("PanelGetCOS");
  }

  public String getTitle() {
    return "Step5";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
