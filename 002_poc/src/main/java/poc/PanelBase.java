/*
 * Serves as the shared base for the applet's configuration pages, which are shown either as wizard
 * steps or in a tabbed view. The names in params become OneComponent editors in createControls,
 * and those editors are kept in paramPanels. retrieveData checks every editor and then copies
 * their values out, while updateControls pushes the current values back into them. Back and Next
 * step through theApplet.vPanels by the index wizardViewCurPanel and swap the panel shown in the
 * content pane's center. In tabbed mode, show and hide events drive the same refresh and save
 * calls.
 */
package poc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class PanelBase extends JPanel implements JPanelInterface {
  JButton ButtonBack = new JButton();
  JButton ButtonNext = new JButton();
  JButton ButtonHelp = new JButton();
  JPanel ParentPanel = new JPanel();
  /**
   * Holds the OneComponent editors in the same order as params, so entry i edits parameter i. It
   * starts with room for 3 and grows by 2.
   */
  Vector paramPanels = new Vector(3,2);
  /**
   * Holds the parameter names that createControls reads, so it must be filled before that call; if
   * it is empty, the panel gets no editors.
   */
  Vector params = new Vector(3,2);
  /**
   * When false, the panel is shown in the tabbed view: jbInit disables Back and turns Next into a
   * "Done" button.
   */
  boolean isWizardMode = false;
  AppletMain theApplet;
  JCheckBox jCheckBoxShowAscii = new JCheckBox();
  JCheckBox jCheckBoxIgnoreError = new JCheckBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * If jbInit throws, the exception is only printed and the panel is still built, possibly without
   * its full layout.
   */
  public PanelBase(boolean wizardMode, AppletMain applet) {
    super();
    isWizardMode = wizardMode;
    theApplet = applet;
    try  {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }

  }
  /**
   * Handles Back. "Cancel" leaves without saving and returns to the port wizard at bookMarkPanel.
   * Otherwise the page must pass retrieveData before the wizard steps back one panel.
   */
  void ButtonBack_actionPerformed(ActionEvent e) {
    theApplet.bIsBackPressed = true;
    if(theApplet.curPort != null)
	    System.out.println("in back "+theApplet.curPort.profile);
    if(e.getActionCommand().equals("Cancel")) {
	// showWizardView runs before curProfile is cleared, so it still sees the profile being
	// cancelled.
	theApplet.showWizardView(theApplet.PortConfig,theApplet.bookMarkPanel);
	theApplet.curProfile = null;

	return;
    }
    // For example, on panel 2 the target is panel 1. On panel 0 the target is -1, which the bounds
    // check below rejects after the data has been saved.
    int newPanel = theApplet.wizardViewCurPanel - 1;
    if(retrieveData() == false)
	    return;
    // Going back to the first port configuration page in wizard mode clears the title and disables
    // jMenuItem1; Next enables that menu item again.
    if(isWizardMode == true && theApplet.whichConfig ==theApplet.PortConfig &&newPanel==0)
	{
	    System.out.println("disabling Tab view in back");
	    theApplet.title.setText("");
	    theApplet.jMenuItem1.setEnabled(false);
	}
    if(newPanel >= 0 && newPanel < theApplet.numPanels) {
      JComponent c = (JPanel)theApplet.vPanels.elementAt(newPanel);
      if(c != null) {
        ((JPanel)theApplet.vPanels.elementAt(theApplet.wizardViewCurPanel)).setVisible(false);
        theApplet.getContentPane().remove((JPanel)theApplet.vPanels.elementAt(theApplet.wizardViewCurPanel));
        theApplet.wizardViewCurPanel--;
        ((JPanelInterface)c).updateControls();
        theApplet.getContentPane().add(c,BorderLayout.CENTER);
        // validate must follow the remove and add, or the content pane keeps its old layout.
        theApplet.getContentPane().validate();
        c.setVisible(true);
      }
    }
  }

  void ButtonHelp_actionPerformed(ActionEvent e) {
  }

  /**
   * Handles Next, Apply and Done. The label on the button picks the branch, because a JButton's
   * action command defaults to its text.
   */
  void ButtonNext_actionPerformed(ActionEvent e) {
    theApplet.bIsBackPressed = false;
    if(theApplet.curPort != null)
      System.out.println("in Next "+theApplet.curPort.profile);

    int newPanel = theApplet.wizardViewCurPanel+1;
    // If any editor fails validation, nothing moves and no later branch runs.
    if(retrieveData() == false)
	{

	    return;
	}
	// On the first dial plan page, Next reloads the voice dial plan and restarts that wizard at
	// panel 0 instead of stepping forward.
	if(theApplet.whichConfig ==theApplet.DialPlanConfig && this instanceof Panel0) {
		theApplet.httphandler.getVoiceDialPlan();
		theApplet.showWizardView(theApplet.whichConfig,0);
	    return;
	}
    if(newPanel >= 0 && newPanel < theApplet.numPanels) {
      JComponent c = (JPanel)theApplet.vPanels.elementAt(newPanel);
      if(c != null) {
        ((JPanel)theApplet.vPanels.elementAt(theApplet.wizardViewCurPanel)).setVisible(false);
        theApplet.getContentPane().remove((JPanel)theApplet.vPanels.elementAt(theApplet.wizardViewCurPanel));
	theApplet.wizardViewCurPanel++;
        ((JPanelInterface)c).updateControls();
		// visiblePanelTitle follows the page that is now shown.
		theApplet.visiblePanelTitle = ((JPanelInterface)c).getTitle();
        theApplet.getContentPane().add(c,BorderLayout.CENTER);
        theApplet.getContentPane().validate();
        c.setVisible(true);
      }
    }
      if(isWizardMode == true) {
	      theApplet.jMenuItem1.setEnabled(true);
      }
      if(e.getActionCommand().equals("Apply")) {


	  // Finishing the port pages asks whether to edit the dial plan. Yes sets bookMarkPanel to 1
	  // and opens the dial plan wizard at 0; No returns to the port wizard at panel 1.
	  if(this instanceof Panel100) {
	      int val = JOptionPane.showConfirmDialog(this,
						      new String[]{"You have configured the port.","Edit the Dial Plan now?"},
						      "Dial Plan",
						      JOptionPane.YES_NO_OPTION,
						      JOptionPane.QUESTION_MESSAGE);
	      if( val == JOptionPane.YES_OPTION)  { // Edit the Dial Plan
		  theApplet.bookMarkPanel = 1;
		  theApplet.httphandler.getVoiceDialPlan();
		  theApplet.showWizardView(theApplet.DialPlanConfig,0);
		  }
	      else {
		  theApplet.showWizardView(theApplet.PortConfig,1);
	      }
	  }
	  else if(this instanceof ProfilePanel100 || this instanceof DialPlanPanel100) {
	      theApplet.visiblePanelTitle=null;

	      theApplet.showWizardView(theApplet.PortConfig,theApplet.bookMarkPanel);
	  }
      }
      if(e.getActionCommand().equals("Done")) {
	  System.out.println("asking for panel="+theApplet.numPanels);
	  // Opens the tabbed view on the last panel; for example, numPanels 5 gives index 4.
	  theApplet.showTabbedView(theApplet.whichConfig,theApplet.numPanels -1);
      }
    }


  /**
   * Stacks one editor per parameter name vertically in ParentPanel. Each call appends to
   * paramPanels, so calling it twice would duplicate the editors.
   */
  public void createControls() {
    ParentPanel.setLayout(new BoxLayout(ParentPanel,BoxLayout.Y_AXIS));
    for( int i =0; i < params.size();i++) {
      paramPanels.addElement(theApplet.cf.addOneComponent((String)params.elementAt(i),ParentPanel));
    }
  }

  /**
   * The title is used as the help topic in showHelp and as visiblePanelTitle when the panel is
   * shown.
   */
  public String getTitle() {
    return "Tab";
  }

  /**
   * Returns false unless overridden, so this_componentHidden does nothing for such panels.
   */
  public boolean isPanelVisible() {
	return false;
  }
  void jCheckBoxIgnoreError_actionPerformed(ActionEvent e) {
      // The setting is stored on the applet and read back into the checkbox by updateControls.
      theApplet.ignoreError=jCheckBoxIgnoreError.isSelected();
  }

    /**
     * When leaving ASCII edit mode, the user must confirm; answering No ticks the box again and
     * keeps the mode. Entering the mode only shows a warning. The box's final state then becomes
     * the applet setting, and the controls are refreshed.
     */
    void jCheckBoxShowAscii_actionPerformed(ActionEvent e) {

	if(theApplet.showAsciiConfig) {


	    int val = JOptionPane.showConfirmDialog(this,"Are you sure ?","Exit edit mode ?",
					      	      	      	      JOptionPane.YES_NO_OPTION,
					      	      	      	      JOptionPane.QUESTION_MESSAGE);
	      if( val == JOptionPane.NO_OPTION)  {
		jCheckBoxShowAscii.setSelected(true);
		return;
	      }

	}
	else {
		JOptionPane.showMessageDialog(theApplet.getFrame(),
					      "Ensure the configuration is syntatically correct!", "Caution",
					      JOptionPane.WARNING_MESSAGE);
	}
	theApplet.showAsciiConfig=jCheckBoxShowAscii.isSelected();
	updateControls();
    }
  /**
   * Lays out a grid: ParentPanel fills row 0 across two columns, the two checkboxes sit in row 1,
   * and Back and Next sit in row 2.
   */
  public void jbInit() throws Exception {
    this.addComponentListener(new PanelBase_this_componentAdapter(this));
    ButtonBack.setText("jButton1");
    // setLabel replaces the text set on the line before, so the button shows "< Back".
    ButtonBack.setLabel("< Back");
    ButtonBack.setMaximumSize(new Dimension(69, 27));
    ButtonBack.setMinimumSize(new Dimension(69, 27));
    // Back and Next point at each other, so keyboard focus alternates between the two.
    ButtonBack.setNextFocusableComponent(ButtonNext);
    ButtonBack.setPreferredSize(new Dimension(69, 27));
    ButtonNext.setText("jButton2");
    ButtonNext.setLabel("Next >");
    ButtonNext.setNextFocusableComponent(ButtonBack);
    jCheckBoxShowAscii.setText("Edit ASCII Config");

    jCheckBoxIgnoreError.setText("Ignore Errors");
    ButtonBack.addActionListener(new PanelBase_ButtonBack_actionAdapter(this));
    ButtonNext.addActionListener(new PanelBase_ButtonNext_actionAdapter(this));
    jCheckBoxShowAscii.addActionListener(new PanelBase_jCheckBoxShowAscii_actionAdapter(this));
    jCheckBoxIgnoreError.addActionListener(new PanelBase_jCheckBoxIgnoreError_actionAdapter(this));
    this.setLayout(gridBagLayout1);
    this.setMaximumSize(new Dimension(500, 300));
    this.setMinimumSize(new Dimension(500, 300));
    this.setPreferredSize(new Dimension(500, 300));
    this.add(ParentPanel,
 	     new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
				    0, 0));
    this.add(jCheckBoxShowAscii,
 	     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				    GridBagConstraints.NONE, new Insets(0, 244, 0, 0), 0, 0));
    this.add(jCheckBoxIgnoreError,
 	     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
 				    GridBagConstraints.NONE, new Insets(1, 10, 0, 0), 0, 0));
    this.add(ButtonBack,
 	     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				    GridBagConstraints.NONE, new Insets(3, 284, 7, 0), 23, 3));
    this.add(ButtonNext,
 	     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
				    GridBagConstraints.NONE, new Insets(4, 22, 8, 32), 23, 3));
    if(isWizardMode == false) {
      ButtonBack.setEnabled(false);
      ButtonNext.setText("Done");
      ButtonNext.setEnabled(true);
    }

    ParentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
  }

  /**
   * Works in two passes: every editor is validated before any is read. A single bad field
   * therefore writes nothing, and the first bad editor reports its own error. With no editors, it
   * returns true.
   */
  public boolean retrieveData() {
    System.out.println("retrieve data in panel base");
    int size = paramPanels.size();
    for (int i = 0; i < size; i++) {
      if(((OneComponent)paramPanels.elementAt(i)).validateData() == false) {
        ((OneComponent)paramPanels.elementAt(i)).errorInvalidData();
        return false;
      }
    }
    for (int i = 0; i < size; i++) {
      ((OneComponent)paramPanels.elementAt(i)).retrieveData();
    }
    return true;
  }

  public void setPanelVisible(boolean visible) {
  }

  /**
   * Asks httphandler for the "voice" help page matching this panel's title; updateControls calls
   * this on every refresh.
   */
  public void showHelp() {

      theApplet.httphandler.showHelp("voice",getTitle());
  }
  /**
   * In tabbed mode, leaving a visible non-final page whose data fails validation shows the page
   * again, keeping the user on it. Panel100, ProfilePanel100 and DialPlanPanel100 skip this check.
   */
  void this_componentHidden(ComponentEvent e) {
      if(isWizardMode == false && isPanelVisible()) {
        if(!(this instanceof Panel100) &&
	   !(this instanceof ProfilePanel100) &&
	   !(this instanceof DialPlanPanel100) &&
	   retrieveData() == false) {
      	  setVisible(true);
      	  return;
      	}
        setPanelVisible(false);
      }
    }

  void this_componentShown(ComponentEvent e) {
	// The title is recorded in both modes; only tabbed mode refreshes the controls here, because
	// wizard navigation already calls updateControls.
	theApplet.visiblePanelTitle = getTitle();
    if(isWizardMode == false) {
        updateControls();
      setPanelVisible(true);
    }
  }

  /**
   * The two checkboxes appear only on the three final pages and are seeded from the applet's
   * state. Afterwards, every editor reloads its value through setData.
   */
  public void updateControls() {
      showHelp();
      if((this instanceof Panel100)
			|| (this instanceof ProfilePanel100)
			|| (this instanceof DialPlanPanel100)) {
	  jCheckBoxShowAscii.setVisible(true);
	  jCheckBoxShowAscii.setSelected(theApplet.showAsciiConfig);
	  jCheckBoxIgnoreError.setVisible(true);
	  jCheckBoxIgnoreError.setSelected(theApplet.ignoreError);
      }
      else {
	  jCheckBoxShowAscii.setVisible(false);
	  jCheckBoxIgnoreError.setVisible(false);
      }
    System.out.println("updateControls in panel base");
    int size = paramPanels.size();
    for (int i = 0; i < size; i++) {
      ((OneComponent)paramPanels.elementAt(i)).setData();
    }
  }
}
