/*
 * Wizard page titled "Prof" that asks for a new profile name and a default profile. It relabels
 * the base Back button as Cancel and keeps its own visibility flag.
 */
package poc;

public class ProfilePanel0 extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel0(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;
    // The names are appended to the inherited params list in this order, which fixes the order of
    // the two parameter entries.
    params.addElement("PanelGetNewProfileName");
    params.addElement("PanelGetDefaultProfile");
  }

  public void createControls() {
    // The base controls must exist first, because ButtonBack is only relabelled afterwards.
    super.createControls();
    ButtonBack.setLabel("Cancel");
  }

  public String getTitle() {
    return "Prof";
  }


  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
