/*
 * Runs the AppletMain configuration wizard end to end against GatewayStandIn, through the static
 * helpers of Gui. Those helpers press buttons on the event thread, answer the modal boxes that
 * follow and read the gateway's state with gw. Each test gets a fresh gateway and a program
 * started through main in setUp, and closeAll in tearDown disposes every window before stopping
 * the gateway. A test walks the wizard with panel(app), the panel shown now, and field(app,
 * class), which finds an input component on it. It then checks panel titles, the dialog texts that
 * press returns and the configuration the gateway reports afterwards.
 */
package poc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static poc.Gui.*;

import java.awt.Color;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.BrowserStandIn;

/** The configuration program's jobs, run against the gateway stand-in. */
public class AppletMainTest
{
  /**
   * Built by startMain; every panel and field lookup below goes through it.
   */
  AppletMain app;

  @Before
  public void setUp() throws Exception
  {
    // The gateway is started before the program, so it is already answering when the program is
    // launched.
    startGateway();
    app = startMain();
  }

  @After
  public void tearDown() throws Exception
  {
    // closeAll stops the gateway itself, after the windows are gone.
    closeAll();
  }

  /** Goes from Step1 (port, source) to the Apply panel, then presses Apply. */
  String applyPort(String port, String source, String... answers) throws Exception
  {
    ((PanelGetPort) field(app, PanelGetPort.class)).jComboBox1.setSelectedItem(port);
    ((PanelGetDefault) field(app, PanelGetDefault.class)).jComboBox1.setSelectedItem(source);
    // Next is pressed until the Apply panel, Panel100, is shown; if it is never reached, only the
    // 60 s JUnit timeout ends the loop.
    while (!(panel(app) instanceof Panel100))
      press(panel(app).ButtonNext);
    // This last Next applies the settings; its dialogs are answered with answers in order, and
    // their messages come back one line each.
    return press(panel(app).ButtonNext, answers);
  }

  void toStep2() throws Exception
  {
    // login already moves on to Step1, so one more Next lands on Step2, checked here so a test
    // starting from Step2 fails early.
    login(app);
    press(panel(app).ButtonNext);
    assertEquals("Step2", panel(app).getTitle());
  }

  @Test(timeout = 60000)
  public void startOpensTheWizardOnLoginStandaloneAndAsApplet() throws Exception
  {
    // Started through main, the program opens on Login with the user and task fields on one panel,
    // and takes its address from the ipaddr property that startMain sets.
    assertEquals("Login", panel(app).getTitle());
    assertTrue(field(app, PanelGetUser.class) != null && field(app, PanelGetTask.class) != null);
    assertEquals("127.0.0.1", app.httphandler.ipaddr);

    // entry() is a second way in and must show the same first panel.
    AppletMain entered = new AppletMain();
    entered.entry();
    assertEquals("Login", panel(entered).getTitle());

    // As an applet, the program takes its address from the page URL, here localhost.
    BrowserStandIn browser = new BrowserStandIn(new String[] {"poc.AppletMain", "http://localhost/", "600", "415"});
    AppletMain applet = (AppletMain) browser.frame.getComponent(0);
    assertEquals("localhost", applet.httphandler.ipaddr);
    assertEquals("Login", panel(applet).getTitle());
  }

  @Test(timeout = 60000)
  public void loginChecksTheAccountAndReadsSystemIpAndTos() throws Exception
  {
    gw("SETDefault -IP SysIP = 127.0.0.9");
    final PanelGetUser user = (PanelGetUser) field(app, PanelGetUser.class);
    user.jTextField2.setText("wrong");
    // A wrong password gives this box and leaves the wizard on Login.
    assertEquals("Could not verify User Name or Password!\n", press(panel(app).ButtonNext, "OK"));
    assertEquals("Login", panel(app).getTitle());

    // With an empty password, login succeeds; posting the field's action event on the event thread
    // moves on just as Next does.
    user.jTextField2.setText("");
    run(new Runnable() {
      public void run() { user.jTextField2.postActionEvent(); }
    });
    assertEquals("Step1", panel(app).getTitle());
    // SysIP and IPTOS are read from the gateway during login and kept in wizData.
    assertEquals("127.0.0.9", app.wizData.SysIP);
    assertEquals("%B0", app.wizData.IPTOS);
  }

  @Test(timeout = 60000)
  public void portWizardAppliesTheChosenSettings() throws Exception
  {
    login(app);
    PanelGetPort p = (PanelGetPort) field(app, PanelGetPort.class);
    assertEquals(4, p.jComboBox1.getItemCount());
    assertEquals("V4", p.jComboBox1.getItemAt(3));
    // V3 takes V2's settings, then a phone number on Step4
    p.jComboBox1.setSelectedItem("V3");
    ((PanelGetDefault) field(app, PanelGetDefault.class)).jComboBox1.setSelectedItem("V2");
    // Three Next presses go from Step1 to Step4.
    for (int i = 0; i < 3; i++)
      press(panel(app).ButtonNext);
    assertEquals("Step4", panel(app).getTitle());
    ((PanelGetPhoneNumber) field(app, PanelGetPhoneNumber.class)).jTextField1.setText("3003");
    while (!(panel(app) instanceof Panel100))
      press(panel(app).ButtonNext);
    // OK closes the success box and No declines the dial plan, which sends the wizard back to
    // Step1.
    assertEquals("Operation Successful!\nYou have configured the port. Edit the Dial Plan now?\n",
                 press(panel(app).ButtonNext, "OK", "No"));
    assertEquals("Step1", panel(app).getTitle());
    // gw turns spaces into & for execute; the reply must show the profile and dial type copied
    // from V2 onto V3, plus the typed number.
    String conf = gw("sh !V3 -vo conf");
    assertTrue(conf, conf.contains("ProfileNAME = office") && conf.contains("DialType = Pulse")
               && conf.contains("PhoneNumber = 3003"));
    assertTrue(gw("Show -sys capture").contains("CaptureCfg"));

    // Factory settings put the port back to the client's defaults
    applyPort("V3", "Factory Settings", "OK", "No");
    // Factory Settings brings back the default profile and Dtmf dialing.
    conf = gw("sh !V3 -vo conf");
    assertTrue(conf, conf.contains("ProfileNAME = default") && conf.contains("DialType = Dtmf"));
  }

  @Test(timeout = 60000)
  public void newProfileIsAddedWithItsSettingsAndTones() throws Exception
  {
    toStep2();
    PanelGetProfileName names = (PanelGetProfileName) field(app, PanelGetProfileName.class);
    // New shows the first profile panel, Prof, and Back from there returns to Step2 without adding
    // a profile.
    press(names.jButtonNew);
    assertEquals("Prof", panel(app).getTitle());
    press(panel(app).ButtonBack);
    assertEquals("Step2", panel(app).getTitle());
    // The regex removes each block from Voice up to a blank line, which leaves the reply code 200
    // and the profile names: still only default and office.
    assertEquals("200\ndefault\noffice\n", gw("sh -vo pro").replaceAll("(?s)Voice.*?\n\n", ""));

    // The name field is fetched again from the panel shown now rather than reusing names.
    press(((PanelGetProfileName) field(app, PanelGetProfileName.class)).jButtonNew);
    PanelGetNewProfileName name = (PanelGetNewProfileName) field(app, PanelGetNewProfileName.class);
    name.jTextField1.setText("");
    // Empty names and names starting with default are refused with a box, and the wizard stays on
    // the panel; the message is matched exactly as the program spells it.
    assertEquals("Please enter a valid profile name\n", press(panel(app).ButtonNext, "OK"));
    name.jTextField1.setText("default2");
    assertEquals("Profile name shlould not start with default\n", press(panel(app).ButtonNext, "OK"));
    name.jTextField1.setText("tokyo");
    ((PanelGetDefaultProfile) field(app, PanelGetDefaultProfile.class)).jComboBox1.setSelectedItem("Japan");
    press(panel(app).ButtonNext);
    assertEquals("Prof1", panel(app).getTitle());
    ((PanelGetCODec) field(app, PanelGetCODec.class)).jComboBox1.setSelectedItem("Alaw");
    while (!panel(app).getTitle().equals("Prof5"))
      press(panel(app).ButtonNext);
    // a bad cadence entry keeps Prof5 until it is corrected
    final PanelGetCADence cadence = (PanelGetCADence) field(app, PanelGetCADence.class);
    // act queues the edit on the event thread; putting 3x in the cadence table raises the Invalid
    // Data box right away, before any Next.
    assertEquals("Invalid Data 3x\n", act(new Runnable() {
      public void run() { cadence.table.setValueAt("3x", 0, 0); }
    }, "OK"));
    press(panel(app).ButtonNext);
    assertEquals("Prof5", panel(app).getTitle());
    run(new Runnable() {
      public void run() { cadence.table.setValueAt("30", 0, 0); }
    });
    press(panel(app).ButtonNext);
    // The Next before this one leaves Prof5, and this one applies the profile, answered with OK.
    assertEquals("Operation Successful!\n", press(panel(app).ButtonNext, "OK"));

    assertEquals("Step2", panel(app).getTitle());
    // After applying, Step2 comes back with the new profile selected.
    assertEquals("tokyo", ((PanelGetProfileName) field(app, PanelGetProfileName.class)).jComboBox1.getSelectedItem());
    assertTrue(gw("sh !tokyo -vo ProfileCONFig").contains("CODec = Alaw"));
    assertTrue(gw("sh !tokyo -vo ProfileCONFig").contains("COUntry = Japan"));
    // 30 is the first cadence entry typed above; the other seven are what the table already held.
    assertTrue(gw("sh !tokyo -vo ProfileCONFig").contains("CADence = 30 40 20 40 20 40 0 0"));
    assertTrue(gw("sh !tokyo -vo st BUsy").endsWith("500 400 -240 0 0\n500 0 0 0 0\n"));
  }

  @Test(timeout = 60000)
  public void editProfileChangesItOnTheGatewayButNotDefault() throws Exception
  {
    toStep2();
    PanelGetProfileName names = (PanelGetProfileName) field(app, PanelGetProfileName.class);
    names.jComboBox1.setSelectedItem("default");
    // Editing default is refused before any panel opens.
    assertEquals("Default Profile cannot be edited\n", press(names.jButtonEdit, "OK"));
    names.jComboBox1.setSelectedItem("office");
    press(names.jButtonEdit);
    // Edit fills the name panel with the chosen profile.
    assertEquals("office", ((PanelGetNewProfileName) field(app, PanelGetNewProfileName.class)).jTextField1.getText());
    ((PanelGetDefaultProfile) field(app, PanelGetDefaultProfile.class)).jComboBox1.setSelectedItem("office");
    press(panel(app).ButtonNext);
    ((PanelGetEchoCancel) field(app, PanelGetEchoCancel.class)).jComboBox1.setSelectedItem("8");
    // ProfilePanel100 is where the profile is applied, as Panel100 is for ports.
    while (!(panel(app) instanceof ProfilePanel100))
      press(panel(app).ButtonNext);
    assertEquals("Operation Successful!\n", press(panel(app).ButtonNext, "OK"));
    String conf = gw("sh !office -vo ProfileCONFig");
    // The changed echo cancel is stored, and the CODec set earlier stays.
    assertTrue(conf, conf.contains("EchoCancel = 8") && conf.contains("CODec = Alaw"));
    // No profile named dum4 is left in the profile list by editing.
    assertFalse(gw("sh -vo pro").contains("dum4"));
  }

  @Test(timeout = 60000)
  public void deleteProfileRemovesItUnlessDefaultOrInUse() throws Exception
  {
    // spare is made so that one profile no port uses can be deleted; the refusal for office shows
    // that office is in use.
    gw("ADD -VOice PROfile spare");
    toStep2();
    PanelGetProfileName names = (PanelGetProfileName) field(app, PanelGetProfileName.class);
    names.jComboBox1.setSelectedItem("default");
    assertEquals("Default Profile cannot be deleted\n", press(names.jButtonDel, "OK"));
    names.jComboBox1.setSelectedItem("office");
    assertEquals("Failed to delete the profile! Make sure its not in use by some port..\n",
                 press(names.jButtonDel, "OK"));
    names.jComboBox1.setSelectedItem("spare");
    assertEquals("Profile spare deleted\n", press(names.jButtonDel, "OK"));
    assertFalse(gw("sh -vo pro").contains("spare"));
    // After deleting spare, the list drops to default and office.
    assertEquals(2, names.jComboBox1.getItemCount());
  }

  @Test(timeout = 60000)
  public void dialPlanIsReadEditedAndApplied() throws Exception
  {
    ((PanelGetTask) field(app, PanelGetTask.class)).jRadioButton2.setSelected(true);
    press(panel(app).ButtonNext);
    assertEquals("Dial Plan", panel(app).getTitle());
    final PanelGetDialPlan plan = (PanelGetDialPlan) field(app, PanelGetDialPlan.class);
    // Two routes are read from the gateway; row 1, column 1 holds 127.0.0.3.
    assertEquals(2, plan.table.getRowCount());
    assertEquals("127.0.0.3", plan.table.getValueAt(1, 1));
    assertEquals("127.0.0.1", plan.table.getValueAt(1, 6));

    press(plan.jButtonAdd);
    assertEquals(3, plan.table.getRowCount());
    // A destination containing a letter is refused with a box as soon as it is set.
    assertEquals("Invalid Data 12a\n", act(new Runnable() {
      public void run() { plan.table.setValueAt("12a", 2, 1); }
    }, "OK"));
    // The new row is filled and row 0 selected in one event-thread run, so Del removes the first
    // route, 2000.
    run(new Runnable() {
      public void run() {
        plan.table.setValueAt("5000", 2, 0);
        plan.table.setValueAt("127.0.0.5", 2, 1);
        plan.table.setRowSelectionInterval(0, 0);
      }
    });
    press(plan.jButtonDel);
    assertEquals(2, plan.table.getRowCount());
    plan.jTextField1.setText("127.0.0.7");
    // The decimal 184 typed here is shown back as %b8 once Next is pressed, the same number in hex
    // (11 × 16 + 8).
    plan.jTextField2.setText("184");
    press(panel(app).ButtonNext);
    assertEquals("%b8", plan.jTextField2.getText());
    assertEquals("Operation Successful!\n", press(panel(app).ButtonNext, "OK"));

    // 2000 is gone, 3000 keeps its stored fields, and 5000 is listed with the typed destination.
    String routes = gw("SHow -VOice ROUte");
    assertFalse(routes, routes.contains("2000 "));
    assertTrue(routes, routes.contains("3000 ExpLen=4 COS=3 COMPression=G729A DEST=127.0.0.3 DigitTran=9"));
    assertTrue(routes, routes.contains("5000 ExpLen= COS=5 COMPression=G711 DEST=127.0.0.5"));
    // IPTOS and the system IP take the values typed on the plan panel, and the wizard then returns
    // to Login.
    assertEquals("200\nIPTOS = %b8\n", gw("sh -vo IPTOS"));
    assertTrue(gw("sh -IP SystemIP").endsWith("127.0.0.7\n"));
    assertEquals("Login", panel(app).getTitle());
  }

  @Test(timeout = 60000)
  public void portApplyCanLeadToTheDialPlan() throws Exception
  {
    login(app);
    // Answering Yes to the dial plan question opens Dial Plan with the gateway's two routes.
    assertTrue(applyPort("V1", "Current Settings", "OK", "Yes").contains("Edit the Dial Plan now?"));
    assertEquals("Dial Plan", panel(app).getTitle());
    assertEquals(2, ((PanelGetDialPlan) field(app, PanelGetDialPlan.class)).table.getRowCount());
  }

  @Test(timeout = 60000)
  public void viewMenuKeepsWhatWasTypedAndDoneOpensApply() throws Exception
  {
    login(app);
    // Three Nexts after login reach Step4, where a phone number is typed but not applied.
    for (int i = 0; i < 3; i++)
      press(panel(app).ButtonNext);
    ((PanelGetPhoneNumber) field(app, PanelGetPhoneNumber.class)).jTextField1.setText("4444");
    // jMenuItem1 switches to the tabbed view, which opens on the tab of the current step and keeps
    // the typed number.
    press(app.jMenuItem1);
    JTabbedPane tabs = (JTabbedPane) find(app.getContentPane(), JTabbedPane.class);
    assertEquals("Step4", tabs.getTitleAt(tabs.getSelectedIndex()));
    PanelBase step4 = (PanelBase) tabs.getSelectedComponent();
    PanelGetPhoneNumber phone = null;
    for (int i = 0; i < step4.paramPanels.size(); i++)
      if (step4.paramPanels.elementAt(i) instanceof PanelGetPhoneNumber)
        phone = (PanelGetPhoneNumber) step4.paramPanels.elementAt(i);
    assertEquals("4444", phone.jTextField1.getText());

    // Next on a tab selects the Apply Port Config tab; the tabbed pane is looked up again before
    // the selection is read.
    press(step4.ButtonNext);
    tabs = (JTabbedPane) find(app.getContentPane(), JTabbedPane.class);
    assertEquals("Apply Port Config", tabs.getTitleAt(tabs.getSelectedIndex()));

    // jMenuItem2 goes back to wizard mode, and curPort has taken the number typed in the tabbed
    // view.
    press(app.jMenuItem2);
    assertTrue(app.isWizardMode && panel(app).isShowing());
    // the wizard opens on the step the tabs showed
    assertEquals("Apply Port Config", panel(app).getTitle());
    assertEquals("4444", app.curPort.PhoneNumber);
  }

  @Test(timeout = 60000)
  public void asciiConfigShowsTheGeneratedLinesAndSendsTheEditedText() throws Exception
  {
    login(app);
    ((PanelGetPort) field(app, PanelGetPort.class)).jComboBox1.setSelectedItem("V1");
    while (!(panel(app) instanceof Panel100))
      press(panel(app).ButtonNext);
    // Ticking Show Ascii first shows a warning; then PanelShowConfig's text area holds the
    // generated commands.
    assertEquals("Ensure the configuration is syntatically correct!\n", press(panel(app).jCheckBoxShowAscii, "OK"));
    PanelShowConfig show = (PanelShowConfig) field(app, PanelShowConfig.class);
    String text = show.jTextArea1.getText();
    assertTrue(text, text.contains("SETDefault !V1 -VOice DialType = Dtmf\n")
               && text.contains("SETDefault !V1 -VOice NAme = \"Front Desk\"\n"));
    // Next sends this edited text, so PhoneNumber 7777 reaches the gateway while NAme keeps its
    // value.
    show.jTextArea1.setText("# edited\nSETDefault !V1 -VOice PhoneNumber = 7777\n");
    press(panel(app).ButtonNext, "OK", "No");
    // the tabbed view lists the applied port once
    press(app.jMenuItem1);
    JTabbedPane tabs = (JTabbedPane) find(app.getContentPane(), JTabbedPane.class);
    PanelBase step1 = (PanelBase) tabs.getSelectedComponent();
    assertEquals(4, ((PanelGetPort) step1.paramPanels.elementAt(0)).jComboBox1.getItemCount());
    String conf = gw("sh !V1 -vo conf");
    assertTrue(conf, conf.contains("PhoneNumber = 7777") && conf.contains("NAme = Front Desk"));
  }

  @Test(timeout = 60000)
  public void refusedCommandUndoesAndHighlightsTheFieldUnlessIgnored() throws Exception
  {
    // temp is created so it can be chosen, then deleted just before applying, so setting
    // ProfileNAME to temp fails on the gateway.
    gw("ADD -VOice PROfile temp");
    toStep2();
    ((PanelGetProfileName) field(app, PanelGetProfileName.class)).jComboBox1.setSelectedItem("temp");
    while (!(panel(app) instanceof Panel100))
      press(panel(app).ButtonNext);
    gw("DELete -VOice PROfile temp");
    // No answers the continue question and two OKs close the boxes that follow; only the start of
    // the joined messages is checked.
    String said = press(panel(app).ButtonNext, "No", "OK", "OK");
    assertTrue(said, said.startsWith("Continue after Error in line:2 SETDefault !V1 -VOice ProfileNAME = temp\n"
                                     + "Wizard will try to Undo"));
    // The undo has put V1 back on the default profile.
    assertTrue(gw("sh !V1 -vo conf").contains("ProfileNAME = default"));
    JTabbedPane tabs = (JTabbedPane) find(app.getContentPane(), JTabbedPane.class);
    assertEquals("Step2", tabs.getTitleAt(tabs.getSelectedIndex()));
    PanelBase step2 = (PanelBase) tabs.getSelectedComponent();
    // After the failure, the view switches to the Step2 tab, and the field at paramPanels index 1
    // is marked with the background (120, 40, 0).
    assertEquals(new Color(120, 40, 0), ((JPanel) step2.paramPanels.elementAt(1)).getBackground());

    // with Ignore Errors ticked the rest is applied without the question
    gw("ADD -VOice PROfile temp");
    // Back in wizard mode, the step shown is Step2, the tab that was selected.
    press(app.jMenuItem2);
    assertEquals("Step2", panel(app).getTitle());
    ((PanelGetProfileName) field(app, PanelGetProfileName.class)).jComboBox1.setSelectedItem("temp");
    press(panel(app).ButtonNext);
    press(panel(app).ButtonNext);
    ((PanelGetPhoneNumber) field(app, PanelGetPhoneNumber.class)).jTextField1.setText("5151");
    while (!(panel(app) instanceof Panel100))
      press(panel(app).ButtonNext);
    // Ignore Errors is ticked before the same failure, so the rest, here PhoneNumber 5151, is
    // applied without the question.
    press(panel(app).jCheckBoxIgnoreError);
    gw("DELete -VOice PROfile temp");
    assertEquals("Operation Successful!\nYou have configured the port. Edit the Dial Plan now?\n",
                 press(panel(app).ButtonNext, "OK", "No"));
    assertTrue(gw("sh !V1 -vo conf").contains("PhoneNumber = 5151"));
  }

  @Test(timeout = 60000)
  public void appletModeShowsHelpAndTheMainPageThroughTheBrowser() throws Exception
  {
    // In applet mode, help for the Login step opens in the browser's help target as soon as the
    // applet loads.
    BrowserStandIn browser = new BrowserStandIn(new String[] {"poc.AppletMain", "http://127.0.0.1/", "600", "415"});
    AppletMain applet = (AppletMain) browser.frame.getComponent(0);
    assertTrue(browser.documents.toString(),
               browser.documents.contains("help http://127.0.0.1//flash0/cfg/weblink/voicehlp.htm#Login"));
    // BackToWeblink opens the gateway's root in _parent, without the trailing slash of the page
    // URL.
    applet.httphandler.BackToWeblink();
    assertEquals("_parent http://127.0.0.1", browser.documents.lastElement());
  }

  @Test
  public void beanInfoReportsBackgroundAsBound() throws Exception
  {
    // Stopping the introspection at JApplet leaves only what AppletMain's bean info reports: one
    // property, background, marked bound.
    PropertyDescriptor[] p = Introspector.getBeanInfo(AppletMain.class, JApplet.class).getPropertyDescriptors();
    assertEquals(1, p.length);
    assertEquals("background", p[0].getName());
    assertTrue(p[0].isBound());
  }
}
