/*
 * Login page that puts "PanelGetUser" and "PanelGetTask" into the inherited params list, disables
 * Back once the inherited controls exist, and keeps its own visibility flag.
 */
package poc;

public class Panel0 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel0(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
    params.addElement("PanelGetUser");
    params.addElement("PanelGetTask");
  }

  public void createControls() {
    super.createControls();
    // Must follow super.createControls(), where the inherited buttons are set up.
    ButtonBack.setEnabled(false);
  }

  public String getTitle() {
    return "Login";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
