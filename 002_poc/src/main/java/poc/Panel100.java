/*
 * Port config apply page that stacks a config view above a progress bar, relabels Next as Apply,
 * and keeps its own visibility flag.
 */
package poc;

import javax.swing.BoxLayout;

public class Panel100 extends PanelBase
{

  AppletMain theApplet;
  boolean visiblePanel = false;

  public Panel100(boolean wizardMode, AppletMain aMain)
  {
    super(wizardMode, aMain);
    theApplet = aMain;
  }

  public void createControls() {
    ParentPanel.setLayout(new BoxLayout(ParentPanel, BoxLayout.Y_AXIS));
    ButtonNext.setLabel("Apply");
    paramPanels.addElement(theApplet.cf.addOneComponent("PanelShowConfig", ParentPanel));
	// The progress bar goes to the shared HTTPHandler, which calls its setData after each command,
	// so progress and curcmd are cleared here for a fresh run.
	theApplet.httphandler.ppb = theApplet.cf.addOneComponent("PanelProgressbar", ParentPanel);
		theApplet.httphandler.progress = 0;
		theApplet.httphandler.curcmd = "";
	    paramPanels.addElement(theApplet.httphandler.ppb);
  }

  public String getTitle() {
    return "Apply Port Config";
  }

  public boolean isPanelVisible() {
    return visiblePanel;
  }

  public void setPanelVisible(boolean visiblePanel) {
    this.visiblePanel = visiblePanel;
  }

}
