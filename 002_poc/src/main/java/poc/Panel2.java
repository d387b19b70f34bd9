package poc;

public class Panel2 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel2(boolean fromConstructor, AppletMain aMain)
  {
    super(fromConstructor, aMain);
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
