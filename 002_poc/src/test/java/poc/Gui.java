package poc;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import stubs.GatewayStandIn;

/**
 * Test helper: starts the gateway stand-in and the program as main starts it, presses buttons on
 * the event thread and answers the modal dialogs that follow.
 */
class Gui
{
  static GatewayStandIn gateway;

  static void startGateway() throws Exception
  {
    gateway = new GatewayStandIn(new File("stubs/data"));
    gateway.start();
  }

  /**
   * Lets the program finish what it has queued (a hidden panel runs its check again) and closes
   * its windows and any box that opens meanwhile, while the stand-in still answers; then stops it.
   */
  static void closeAll() throws Exception
  {
    final boolean[] open = {true};
    for (long end = System.currentTimeMillis() + 30000; open[0] && System.currentTimeMillis() < end; )
      run(new Runnable() {
        public void run() {
          open[0] = false;
          Window[] w = Window.getWindows();
          for (int i = 0; i < w.length; i++) {
            open[0] |= w[i].isDisplayable();
            w[i].dispose();
          }
        }
      });
    gateway.stop();
    if (open[0])
      throw new AssertionError("windows still open");
  }

  /** Starts the program through main, pointed at the stand-in, and gives its applet. */
  static AppletMain startMain()
  {
    System.setProperty("ipaddr", "127.0.0.1");
    AppletMain.main(new String[0]);
    Frame[] f = Frame.getFrames();
    for (int i = f.length - 1; i >= 0; i--)
      if (f[i].isDisplayable() && "Applet Frame".equals(f[i].getTitle()))
        return (AppletMain) ((JFrame) f[i]).getContentPane().getComponent(0);
    return null;
  }

  /** The gateway's reply to a command line, output lines joined by "\n". */
  static String gw(String command)
  {
    Vector v = gateway.execute(command.replace(' ', '&'));
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < v.size(); i++)
      s.append(v.elementAt(i)).append("\n");
    return s.toString();
  }

  /** The panel shown now in wizard view. */
  static PanelBase panel(AppletMain app)
  {
    return (PanelBase) app.vPanels.elementAt(app.wizardViewCurPanel);
  }

  /** The field component of the given class on the panel shown now. */
  static OneComponent field(AppletMain app, Class c)
  {
    Vector v = panel(app).paramPanels;
    for (int i = 0; i < v.size(); i++)
      if (c.isInstance(v.elementAt(i)))
        return (OneComponent) v.elementAt(i);
    return null;
  }

  static void run(Runnable r) throws Exception
  {
    SwingUtilities.invokeAndWait(r);
  }

  /**
   * Waits until the event thread has done what is queued and what that queues in turn (a panel
   * shown or hidden runs its handlers later).
   */
  static void settle() throws Exception
  {
    final EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
    final boolean[] busy = {true};
    for (long end = System.currentTimeMillis() + 20000; busy[0] && System.currentTimeMillis() < end; )
      run(new Runnable() {
        public void run() { busy[0] = q.peekEvent() != null; }
      });
  }

  /** Presses the button when no dialog is expected. */
  static void press(final AbstractButton b) throws Exception
  {
    run(new Runnable() {
      public void run() { b.doClick(); }
    });
    settle();
  }

  /**
   * Presses the button, then answers each dialog that opens with the next of the given button
   * labels, and waits until the press is over. Gives the dialogs' messages, one line each.
   */
  static String press(final AbstractButton b, String... answers) throws Exception
  {
    return act(new Runnable() {
      public void run() { b.doClick(); }
    }, answers);
  }

  static String act(Runnable r, String... answers) throws Exception
  {
    SwingUtilities.invokeLater(r);
    StringBuffer said = new StringBuffer();
    for (int i = 0; i < answers.length; i++) {
      JOptionPane pane = null;
      for (int t = 0; t < 400 && pane == null; t++) {
        Thread.sleep(50);
        Window[] w = Window.getWindows();
        for (int k = 0; k < w.length; k++)
          if (w[k] instanceof JDialog && w[k].isShowing()) {
            pane = (JOptionPane) find((Container) w[k], JOptionPane.class);
            if (pane != null)
              break;
          }
      }
      if (pane == null)
        throw new AssertionError("no dialog for " + answers[i] + " after: " + said);
      Object m = pane.getMessage();
      if (m instanceof Object[])
        for (int k = 0; k < ((Object[]) m).length; k++)
          said.append(((Object[]) m)[k]).append(k + 1 < ((Object[]) m).length ? " " : "");
      else
        said.append(m);
      said.append("\n");
      press((JButton) findButton(pane, answers[i]));
    }
    settle();
    return said.toString();
  }

  static Component find(Container c, Class type)
  {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component x = c.getComponent(i);
      if (type.isInstance(x))
        return x;
      if (x instanceof Container && (x = find((Container) x, type)) != null)
        return x;
    }
    return null;
  }

  static Component findButton(Container c, String text)
  {
    for (int i = 0; i < c.getComponentCount(); i++) {
      Component x = c.getComponent(i);
      if (x instanceof JButton && text.equals(((JButton) x).getText()))
        return x;
      if (x instanceof Container && (x = findButton((Container) x, text)) != null)
        return x;
    }
    return null;
  }

  /** Logs in with the stand-in's account and goes on to Step1. */
  static void login(AppletMain app) throws Exception
  {
    press(panel(app).ButtonNext);
  }
}
