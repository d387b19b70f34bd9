/*
 * Wizard page titled "Prof1" that lists four parameter panel names (echo cancel, ring frequency,
 * codec, compression) and keeps its own visibility flag.
 */
package poc;

public class ProfilePanel1  extends PanelBase {
  AppletMain theApplet;

  boolean visiblePanel = false;

  public ProfilePanel1(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;

    params.addElement("PanelGetEchoCancel");
    params.addElement("PanelGetRingFreq");
    params.addElement("PanelGetCODec");
    params.addElement("PanelGetCOMPression");

  }


  public String getTitle() {
    return "Prof1";
  }

  public boolean isPanelVisible(){
    return visiblePanel;
  }
  public void setPanelVisible(boolean vis){
    visiblePanel = vis;
  }

}
