/*
 * Fourth wizard step: it puts four panel names, from trunk group to auto dial, into the inherited
 * params list, titles itself Step4 and keeps its own visibility flag.
 */
package poc;

public class Panel4 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel4(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetTrunkGroup");
	params.addElement("PanelGetPhoneNumber");
	params.addElement("PanelGetNAme");
	params.addElement("PanelGetAutoDial");
  }

  public String getTitle() {
    return "Step4";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
