/*
 * Wizard page titled "Prof4" that lists a single PanelGetTimers2 entry and keeps its own
 * visibility flag in visiblePanel.
 */
package poc;

public class ProfilePanel4  extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel4(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;

    params.addElement("PanelGetTimers2");

  }


  public String getTitle() {
    return "Prof4";
  }

  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
