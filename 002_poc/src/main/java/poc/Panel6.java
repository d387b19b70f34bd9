/*
 * Sixth wizard step: it puts the comfort noise and VAD panel names into the inherited params list,
 * titles itself Step6 and keeps its own visibility flag.
 */
package poc;

public class Panel6 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel6(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetComfortNoise");
	params.addElement("PanelGetVAD");
  }

  public String getTitle() {
    return "Step6";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
