/*
 * Wizard page titled "Prof5" that lists the cadence and tones panels in that order and keeps its
 * own visibility flag.
 */
package poc;

public class ProfilePanel5  extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel5(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;

    params.addElement("PanelGetCADence");
    params.addElement("PanelGetTONes");

  }


  public String getTitle() {
    return "Prof5";
  }

  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
