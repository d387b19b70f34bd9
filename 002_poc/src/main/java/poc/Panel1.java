/*
 * First wizard step: it puts "PanelGetPort" and "PanelGetDefault" into the inherited params list,
 * titles itself Step1 and keeps its own visibility flag.
 */
package poc;

public class Panel1 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel1(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetPort");
	params.addElement("PanelGetDefault");
  }

  public String getTitle() {
    return "Step1";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
