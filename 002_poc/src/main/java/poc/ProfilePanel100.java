/*
 * Final profile page titled "Apply Profile". It stacks a profile summary and a progress bar
 * vertically and relabels Next as Apply. It also points the applet's HTTP handler at the new
 * progress bar and resets that handler's progress state.
 */
package poc;

import javax.swing.BoxLayout;

public class ProfilePanel100 extends PanelBase {
  AppletMain theApplet;
  boolean visiblePanel = false;

  public ProfilePanel100(boolean wizardMode, AppletMain theApplet) {
    super(wizardMode, theApplet);
    this.theApplet = theApplet;
  }

  public void createControls() {
    // The vertical BoxLayout replaces the parent panel's layout before any component is added, so
    // the summary sits above the progress bar.
    ParentPanel.setLayout(new BoxLayout(ParentPanel, BoxLayout.Y_AXIS));
    ButtonNext.setLabel("Apply");
    paramPanels.addElement(theApplet.cf.addOneComponent("PanelShowProfileConfig", ParentPanel));
    // The handler keeps the new progress bar in ppb and starts from zero progress and an empty
    // current command.
    theApplet.httphandler.ppb = theApplet.cf.addOneComponent("PanelProgressbar", ParentPanel);
    theApplet.httphandler.progress = 0;
    theApplet.httphandler.curcmd = "";
    paramPanels.addElement(theApplet.httphandler.ppb);
  }

  public String getTitle() {
    return "Apply Profile";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean vis) {
    visiblePanel = vis;
  }

}
