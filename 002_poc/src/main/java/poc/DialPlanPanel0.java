/*
 * Dial plan start page that puts "PanelGetDialPlan" into the inherited params list, relabels the
 * inherited Back button as Cancel, and keeps a visibility flag of its own.
 */
package poc;

public class DialPlanPanel0 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public DialPlanPanel0(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
    params.addElement("PanelGetDialPlan");
  }

  public void createControls() {
    super.createControls();
    // The relabel comes after super.createControls(), where the inherited buttons are set up.
    ButtonBack.setLabel("Cancel");
  }

  public String getTitle() {
    return "Dial Plan";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
