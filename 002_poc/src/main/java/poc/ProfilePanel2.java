/*
 * Wizard page titled "Prof2" that lists sample time, terminal impedance, input level and output
 * level panels, and keeps its own visibility flag.
 */
package poc;

public class ProfilePanel2  extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel2(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;

    params.addElement("PanelGetSampleTime");
    params.addElement("PanelGetTermImpedence");
    params.addElement("PanelGetInputLevel");
    params.addElement("PanelGetOutputLevel");

  }


  public String getTitle() {
    return "Prof2";
  }

  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
