/*
 * Hosts a Swing configuration UI built from three ordered sets of panels (port, profile and dial
 * plan) and shows the active set in one of two views: a wizard view with one panel at a time, or a
 * tabbed view with all of them, chosen from a View menu. It runs inside a page or, through main or
 * entry, inside its own JFrame, and isStandalone decides where parameters, the HTTP host and the
 * owner frame come from. Every view switch discards the current panels, rebuilds the chosen set
 * through a create method and replaces the content pane. visiblePanelTitle carries the selected
 * panel across these rebuilds. Panels receive this applet, which holds the shared wizData, cf and
 * httphandler.
 */
package poc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class AppletMain extends JApplet
{
    /**
     * main and entry set this to true before init, and jbInit, getParameter and getFrame each
     * branch on it.
     */
    boolean isStandalone = false;
    CompoFactory cf;
    VoiceHTTPHandler httphandler;
    /**
     * Points at whichever of vPortPanels, vProfilePanels or vDialPlanPanels the last view switch
     * built, and numPanels holds its size.
     */
    Vector vPanels;
    Vector vPortPanels;
    Vector vProfilePanels;
    Vector vDialPlanPanels;
    WizData wizData;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Index into vPanels of the panel shown in the wizard view.
     */
    public int wizardViewCurPanel = 0;
    public int bookMarkPanel = 0;
    public int numPanels = 0;
    public int numPortPanels = 0;
    public int numProfilePanels = 0;
    public int numDialPlanPanels = 0;
    public int numDeviceProfiles = 0;
    Vector vPortNames;
    Vector vProfileNames;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenu1 = new JMenu();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenuItem jMenuItem2 = new JMenuItem();

    /**
     * Used both for the applet size in jbInit and for the standalone frame size.
     */
    public int sizex = 600;
    public int sizey = 415;

    PortData curPort;
    ProfileData curProfile;
    PortData curPortOld;
    ProfileData curProfileOld;

    boolean newOrEditCalled = false;
    boolean isWizardMode = true;
    boolean showAsciiConfig = false;
    boolean ignoreError = false;

    /**
     * These are the values for whichConfig, which selects the panel set that the show methods
     * build.
     */
    public int PortConfig = 1;
    public int ProfileConfig = 2;
    public int DialPlanConfig = 3;
    public int whichConfig = PortConfig;
    boolean bIsBackPressed = true;
    JFrame frame;
    DialogWait dialogWait;
    String lastPortDefault = null;
    String lastProfileDefault = null;
    /**
     * Title of the selected panel. The show methods and retrieveDataInCurrentPanel find panels by
     * comparing getTitle against it, so titles within a set must be distinct.
     */
    String visiblePanelTitle = null;
    /**
     * showErrorPanel compares this against the params entries of each panel.
     */
    String errorPanelTitle = null;
    JLabel title = new JLabel("");

    public AppletMain()
    {
        // Both are built in the constructor, so they already exist when init and jbInit build the
        // first panels.
        wizData = new WizData(this);
        cf = new CompoFactory(this);
    }

   void TabbedPaneChange(ChangeEvent e)
    {
        System.out.println("Change is life");
    }
    
    public void createDialPlanPanels(boolean isWizard)
    {
        showAsciiConfig = false;
        // Each call makes a new Vector, so the old panels are dropped and every control is rebuilt
        // on each view switch. createControls runs on each panel before it is added, and the add
        // order is both the wizard step order and the tab order.
        vDialPlanPanels = new Vector(2, 2);
        DialPlanPanel0 d0 = new DialPlanPanel0(isWizard, this);
        d0.createControls();
        vDialPlanPanels.addElement(d0);
        DialPlanPanel100 dn = new DialPlanPanel100(isWizard, this);
        dn.createControls();
        vDialPlanPanels.addElement(dn);
        numDialPlanPanels = vDialPlanPanels.size();
    }

    public void createPanels(boolean isWizard)
    {
        showAsciiConfig = false;
        // Adds eight panels, Panel0 to Panel6 and then Panel100, so numPortPanels becomes 8. Index
        // 0 is the first wizard step, and showWizardView turns off the tab view there.
        vPortPanels = new Vector(10, 10);
        Panel0 p0 = new Panel0(isWizard, this);

        p0.createControls();
        vPortPanels.addElement(p0);
        Panel1 p1 = new Panel1(isWizard, this);
        p1.createControls();
        vPortPanels.addElement(p1);
        Panel2 p2 = new Panel2(isWizard, this);
        p2.createControls();
        vPortPanels.addElement(p2);
        Panel3 p3 = new Panel3(isWizard, this);
        p3.createControls();
        vPortPanels.addElement(p3);
        Panel4 p4 = new Panel4(isWizard, this);
        p4.createControls();
        vPortPanels.addElement(p4);
        Panel5 p5 = new Panel5(isWizard, this);
        p5.createControls();
        vPortPanels.addElement(p5);
        Panel6 p6 = new Panel6(isWizard, this);
        p6.createControls();
        vPortPanels.addElement(p6);
        Panel100 pn = new Panel100(isWizard, this);
        pn.createControls();
        vPortPanels.addElement(pn);
        numPortPanels = vPortPanels.size();
    }

    public void createProfilePanels(boolean isWizard)
    {
        showAsciiConfig = false;
        // Adds seven panels in step order, so numProfilePanels becomes 7.
        vProfilePanels = new Vector(10, 10);
        ProfilePanel0 p0 = new ProfilePanel0(isWizard, this);
        p0.createControls();
        vProfilePanels.addElement(p0);
        ProfilePanel1 p1 = new ProfilePanel1(isWizard, this);
        p1.createControls();
        vProfilePanels.addElement(p1);
        ProfilePanel2 p2 = new ProfilePanel2(isWizard, this);
        p2.createControls();
        vProfilePanels.addElement(p2);
        ProfilePanel3 p3 = new ProfilePanel3(isWizard, this);
        p3.createControls();
        vProfilePanels.addElement(p3);
        ProfilePanel4 p4 = new ProfilePanel4(isWizard, this);
        p4.createControls();
        vProfilePanels.addElement(p4);
        ProfilePanel5 p5 = new ProfilePanel5(isWizard, this);
        p5.createControls();
        vProfilePanels.addElement(p5);
        ProfilePanel100 pn = new ProfilePanel100(isWizard, this);
        pn.createControls();
        vProfilePanels.addElement(pn);
        numProfilePanels = vProfilePanels.size();
    }
    public void destroy()
    {
    }

    void drawEtchedBorder(JPanel jpanel, String s1)
    {
        jpanel.setBorder(new TitledBorder(new EtchedBorder(), s1));
    }
 
    public void endWait()
    {
       // Closes the dialog made by startWait, so startWait must have run first.
       dialogWait.hide();
       dialogWait.dispose();
    }
    
   /**
    * isStandalone must be set before init, so that jbInit takes the host from the ipaddr property
    * instead of the document base.
    */
   public void entry()
   {
      System.out.println("in entry of AppletMain");
      System.out.println(this);
      isStandalone = true;
      // create a cross-platform JFrame
      frame = new JFrame();
      frame.setTitle("Applet Frame");
      frame.getContentPane().add(this, BorderLayout.CENTER);
      // init and then start run the same way a browser calls them, before the frame is sized and
      // shown.
      init();
      start();
      frame.setSize(sizex, sizey);
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

      // Centers the frame. With a 1920 by 1080 screen and the 600 by 415 size, the location is
      // ((1920-600)/2, (1080-415)/2) = (660, 332), because integer division drops the half pixel.
      frame.setLocation((d.width - frame.getSize().width) / 2,
                        (d.height - frame.getSize().height) / 2);
      frame.setVisible(true);
  }

   public String getAppletInfo()
   {
       return "Applet Information";
   }

   public Frame getFrame()
   {
       // Inside a page, this walks up the parent chain to the first Frame ancestor and returns
       // null if there is none. Standalone, it returns the frame set by main or entry.
       if (!isStandalone)
       {
           Container parent;

           for (Component ctr = this; ctr != null; ctr = parent)
           {
               if (ctr instanceof Frame)
                   return (Frame) ctr;
               parent = ctr.getParent();
           }

           return null;
       }
       else
           return frame;
   }
   public String getParameter(String key, String def)
   {
       // Standalone, this reads a JVM system property. Inside a page, it reads the applet
       // parameter and falls back to def when the parameter is absent.
       return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
   }

   public String[][] getParameterInfo()
   {
      return null;
   }

   public void init()
   {
      try
      {
          // Any exception from jbInit is only printed, so the applet can come up with a partly
          // built UI.
          jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   void jMenuItem1_actionPerformed(ActionEvent e)
   {
       System.out.println("tabbed");
       // The visible panel's data is read back first because the switch below discards and
       // rebuilds every panel. A whichPanel of 0 keeps the panel named by visiblePanelTitle
       // selected.
       retrieveDataInCurrentPanel();
       showTabbedView(whichConfig, 0);
   }

   void jMenuItem2_actionPerformed(ActionEvent e)
   {
       System.out.println("wizard");
       // Uses the same save-then-rebuild order as the tab action, but switches into the wizard
       // view.
       retrieveDataInCurrentPanel();
       showWizardView(whichConfig, 0);
   }

   private void jbInit() throws Exception
   {
       System.out.println("jbInit():setting border");
       // Standalone has no document base, so the host comes from the ipaddr system property. As
       // an applet, requests go to the host that served the page.
       if (isStandalone)
       {
           httphandler = new VoiceHTTPHandler(getParameter("ipaddr", "203.0.113.10"), this);
           System.out.println("Standalone ==> ");
       }
       else
       {
           String base = getDocumentBase().getHost();

           httphandler = new VoiceHTTPHandler(base, this);
           System.out.println(
               "Not Standalone, addr(getDocumentBase().getHost()) ===> " + base);
       }
       getRootPane().setBorder(BorderFactory.createLineBorder(Color.black, 2));
       getContentPane().setLayout(borderLayout1);
       setSize(sizex, sizey);
       // showWizardView runs before the menu items are set up. It adds jMenuBar1 to the content
       // pane and sets which items are enabled, and the add below puts the same bar at NORTH
       // again. httphandler is already assigned by this point.
       showWizardView(PortConfig, 0);
       jMenu1.setText("View");
       jMenuItem1.setText("Tab");
       jMenuItem1.addActionListener(new AppletMain_jMenuItem1_actionAdapter(this));
       jMenuItem2.setText("Step-by-Step");
       jMenuItem2.addActionListener(new AppletMain_jMenuItem2_actionAdapter(this));
       getContentPane().add(jMenuBar1, BorderLayout.NORTH);
       jMenuBar1.add(jMenu1, BorderLayout.WEST);
       // The title label sits in the menu bar, and showWizardView clears it on the first port
       // step.
       jMenuBar1.add(title, BorderLayout.EAST);

       jMenu1.add(jMenuItem1);
       jMenu1.add(jMenuItem2);
   }

   /**
    * isStandalone is set before init, so jbInit uses the ipaddr property. getFrame then returns
    * a.frame.
    */
   public static void main(String[] args)
    {
       System.out.println("Beginning ==> AppletMain() ");
       // create an instance of this Applet
       AppletMain a = new AppletMain();
       a.isStandalone = true;
       // create a cross-platform JFrame
       a.frame = new JFrame();
       a.frame.setTitle("Applet Frame");
       a.frame.getContentPane().add(a, BorderLayout.CENTER);
       
       a.init();
       a.start();
       a.frame.setSize(a.sizex, a.sizey);
       Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
       a.frame.setLocation( (d.width - a.frame.getSize().width) / 2,
                            (d.height - a.frame.getSize().height) / 2);
       a.frame.setVisible(true);
    }

    void removeAllComboBoxItems(JComboBox jcb)
    {
        try
        {
            // Any exception is swallowed, including a NullPointerException when the box is null.
            jcb.removeAllItems();
        } // try
        catch (Exception e)
        {
        }
    }
    
    public void retrieveDataInCurrentPanel()
    {
        try
        {
            // Finds the panel whose title equals visiblePanelTitle and copies its control values
            // back through retrieveData. Any exception, such as vPanels still being null before
            // the first view, is printed and ignored.
            int count = vPanels.size();
            for (int i = 0; i < count - 1; i++)
            {
                JPanelInterface jp = (JPanelInterface) vPanels.elementAt(i);
                if (jp.getTitle().equals(visiblePanelTitle))
                {
                    System.out.println("getting data of " + jp);
                    jp.retrieveData();
                    continue;
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in retrieve " + e);
        }
    }
    void showErrorPanel()
    {
        // Stops at the first panel whose params contains errorPanelTitle. Position k in params is
        // used as the matching position in that panel's paramPanels.
        for (int j = 0; j < numPanels; j++)
        {
            PanelBase p = (PanelBase) vPanels.elementAt(j);
            for (int k = 0; k < p.params.size(); k++)
                if (errorPanelTitle.equals(p.params.elementAt(k)))
                {
                    // The title is set first so that showTabbedView, called with whichPanel 0,
                    // selects this panel after it rebuilds the set.
                    visiblePanelTitle = p.getTitle();
                    showTabbedView(whichConfig, 0);

                    // The panel is fetched again from vPanels because showTabbedView replaced the
                    // panel objects, and p belongs to the discarded set.
                    PanelBase pp = (PanelBase) vPanels.elementAt(j);
                    JPanel par = (JPanel) pp.paramPanels.elementAt(k);
                    // A dark red background marks the matched parameter panel.
                    par.setBackground(new Color(120, 40, 00));
                    return;
                }
        }
    } // showErrorPanel()
    public void showTabbedView(int config, int whichPanel)
    {
        whichConfig = config;
        // The Tab item is turned off and Step-by-Step is turned on, so the menu only offers the
        // view that is not on screen.
        jMenuItem1.setEnabled(false);
        jMenuItem2.setEnabled(true);
        
        // Clears the content pane and adds the menu bar back, so only the menu bar and the new
        // tabbed pane remain.
        getContentPane().removeAll();
        getContentPane().add(jMenuBar1, BorderLayout.NORTH);
        JTabbedPane tabbedPane = new JTabbedPane();
        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        // Any config other than PortConfig or ProfileConfig builds the dial plan panels.
        if (whichConfig == PortConfig)
        {
            createPanels(false);
            vPanels = vPortPanels;
            numPanels = numPortPanels;
        }
        else if (whichConfig == ProfileConfig)
        {
            createProfilePanels(false);
            vPanels = vProfilePanels;
            numPanels = numProfilePanels;
        }
        else 
        {
            createDialPlanPanels(false);
            vPanels = vDialPlanPanels;
            numPanels = numDialPlanPanels;
        }

        isWizardMode = false;

        int count = vPanels.size();
        for (int i = 0; i < count; i++)
        {
            JPanelInterface jp = (JPanelInterface) vPanels.elementAt(i);
            tabbedPane.addTab(jp.getTitle(), (JPanel) jp);

            // With whichPanel 0, the tab whose title equals visiblePanelTitle is refreshed with
            // updateControls and selected. If no title matches, the pane keeps its default
            // selection.
            if (
               (whichPanel == 0) && jp.getTitle().equals(visiblePanelTitle) )
            {
                jp.updateControls();
                tabbedPane.setSelectedIndex(i);
            }
        }
        // A nonzero whichPanel selects by index instead and records that panel's title, without
        // calling updateControls. For example, showTabbedView(ProfileConfig, 3) selects the fourth
        // of the seven profile panels.
        if (whichPanel != 0)
        {
            System.out.println("will display panel=" + whichPanel);
            visiblePanelTitle = ((JPanelInterface) vPanels.elementAt(
                whichPanel)).getTitle();
            tabbedPane.setSelectedIndex(whichPanel);
        }
        getContentPane().validate();
        tabbedPane.setVisible(true);
    } // showTabbedView()
    public void showWizardView(int config, int whichPanel)
    {
        whichConfig = config;
        jMenuItem2.setEnabled(false);
        jMenuItem1.setEnabled(true);
        getContentPane().removeAll();
        getContentPane().add(jMenuBar1, BorderLayout.NORTH);
        if (whichConfig == PortConfig)
        {
            createPanels(true);
            vPanels = vPortPanels;
            numPanels = numPortPanels;
        }
        else if (whichConfig == ProfileConfig)
        {
            createProfilePanels(true);
            vPanels = vProfilePanels;
            numPanels = numProfilePanels;
        }
        else
        {
            // bookMarkPanel is reset only when the dial plan wizard is entered.
            bookMarkPanel = 0; 
            createDialPlanPanels(true);
            vPanels = vDialPlanPanels;
            numPanels = numDialPlanPanels;
        }
        isWizardMode = true;
        // With whichPanel 0, wizardViewCurPanel becomes the last index whose title equals
        // visiblePanelTitle. If none matches, it stays 0, so a null title starts the wizard at its
        // first step.
        if (whichPanel == 0)
        {
            wizardViewCurPanel = 0;
            for (int i = 0; i < numPanels; i++)
                if (((JPanelInterface) vPanels.elementAt(i)).getTitle().equals(visiblePanelTitle))
                {
                    wizardViewCurPanel = i;
                }
        }
        else
        {
            // A nonzero whichPanel must be a valid index into vPanels, or elementAt throws.
            wizardViewCurPanel = whichPanel;
            visiblePanelTitle = ((JPanelInterface) vPanels.elementAt(
                wizardViewCurPanel)).getTitle();
        }

        // The first port step offers no tab view, and the title label is cleared there.
        if (whichConfig == PortConfig && wizardViewCurPanel == 0)
        {
            System.out.println("disabling Tab view in main");
            jMenuItem1.setEnabled(false);
            title.setText("");
        }
        
        // Only the current step's panel goes in the center. It must be both a JPanel and a
        // PanelBase for this cast and the one below to succeed.
        JComponent jp = (JPanel) vPanels.elementAt(wizardViewCurPanel);
        getContentPane().add(jp, BorderLayout.CENTER);
        
        getContentPane().validate();
        jp.setVisible(true);
        ((PanelBase) jp).updateControls();
    } // showWizardView()
    public void start()
    {
       System.out.println("in start");
    }
    public void startWait(String s1)
    {
       // The dialog's owner is getFrame(), which is null inside a page that has no Frame ancestor.
       // endWait closes the dialog.
       dialogWait = new DialogWait(getFrame(), "Wait", s1, false);
    }
    public void stop()
    {
    }
 }
