/*
 * Wizard page titled "Prof3" that lists a single PanelGetTimers1 entry and keeps its own
 * visibility flag in visiblePanel.
 */
package poc;

public class ProfilePanel3  extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel3(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;

    params.addElement("PanelGetTimers1");

  }


  public String getTitle() {
    return "Prof3";
  }

  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
