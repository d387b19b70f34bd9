/*
 * Second wizard step: it puts the dial type, profile name and signal panel names into the
 * inherited params list, titles itself Step2 and keeps its own visibility flag.
 */
package poc;

public class Panel2 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel2(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetDialType");
	params.addElement("PanelGetProfileName");
	params.addElement("PanelGetSignal");
  }

  public String getTitle() {
    return "Step2";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
