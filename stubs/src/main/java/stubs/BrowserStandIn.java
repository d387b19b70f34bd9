/*
 * Stand-in for the browser's Java plug-in, the applets' host: no such host runs on JDK 17 here.
 * It does the host's part and no more: it is the applet's AppletStub and AppletContext, with the
 * page's address and <param> values given on the command line, puts the applet in a window of
 * the page's width and height, and calls init() and start(); closing the window calls stop()
 * and destroy(). Pages the applet asks the browser to show are printed, not shown.
 *
 *   java -cp <classes> stubs.BrowserStandIn <applet class> <page address> <width> <height> [name=value ...]
 */
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class BrowserStandIn implements AppletStub, AppletContext
{
  URL page;
  Hashtable params = new Hashtable();
  Hashtable streams = new Hashtable();
  Applet applet;
  public Frame frame;
  /** Every showDocument call, as "<target> <url>". */
  public Vector documents = new Vector();

  public BrowserStandIn(String[] args) throws Exception
  {
    page = new URL(args[1]);
    for (int i = 4; i < args.length; i++)
      params.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
    applet = (Applet) Class.forName(args[0]).newInstance();
    applet.setStub(this);
    frame = new Frame(args[0]);
    frame.add(applet, BorderLayout.CENTER);
    applet.setPreferredSize(new Dimension(Integer.parseInt(args[2]), Integer.parseInt(args[3])));
    frame.pack();
    frame.setResizable(false);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    applet.init();
    frame.validate();
    applet.start();
  }

  public static void main(String[] args) throws Exception
  {
    new BrowserStandIn(args);
  }

  // AppletStub

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return page; }
  public URL getCodeBase() { return page; }
  public String getParameter(String name) { return (String) params.get(name); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext

  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return name.equals(getParameter("name")) ? applet : null; }

  public Enumeration getApplets()
  {
    Vector v = new Vector();
    v.addElement(applet);
    return v.elements();
  }

  public void showDocument(URL url) { showDocument(url, "_self"); }

  public void showDocument(URL url, String target)
  {
    documents.addElement(target + " " + url);
    System.out.println("showDocument " + target + " " + url);
  }

  public void showStatus(String status) { System.out.println("status: " + status); }
  public void setStream(String key, InputStream stream) { streams.put(key, stream); }
  public InputStream getStream(String key) { return (InputStream) streams.get(key); }
  public Iterator getStreamKeys() { return streams.keySet().iterator(); }
}
