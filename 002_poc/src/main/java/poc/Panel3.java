/*
 * Third wizard step: it puts the EM type, EM cable and EM signal panel names into the inherited
 * params list, titles itself Step3 and keeps its own visibility flag.
 */
package poc;

public class Panel3 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel3(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
	params.addElement("PanelGetEMType");
	params.addElement("PanelGetEMCable");
	params.addElement("PanelGetEMSignal");
  }

  public String getTitle() {
    return "Step3";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
