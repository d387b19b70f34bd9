/*
 * Drives the Stats applet inside a BrowserStandIn against a GatewayStandIn that serves recorded
 * answers from stubs/data, and checks what its Graph stores and draws. Each test opens the chart
 * through open, which builds the applet's argument list and picks the Graph out of the applet's
 * children. waitForValues then polls the chart's stats array and the polling thread's state until
 * the expected newest values are there. The gateway's pollMillis sets how long each answer stays
 * current. tearDown stops the applet, joins its polling thread, disposes the frame and then stops
 * the gateway, in that order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.DebugGraphics;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.BrowserStandIn;
import stubs.GatewayStandIn;

/** The chart applet's jobs, in the browser stand-in against the gateway stand-in's /nbgraph. */
public class StatsTest
{
  GatewayStandIn gateway;
  /**
   * Stays null until open runs; tearDown uses that to decide whether there is a chart to close,
   * and eachYLabelTypeLabelsTheAxis sets it back to null after closing its own charts.
   */
  BrowserStandIn browser;
  Stats stats;
  /**
   * Set by open to the last Graph found among the applet's direct children.
   */
  Graph chart;

  @Before
  public void setUp() throws Exception
  {
    // The recorded answers are read from stubs/data, a path relative to the directory the tests
    // run in.
    gateway = new GatewayStandIn(new File("stubs/data"));
    // one answer a second: a state the tests wait for stays on the chart that long
    gateway.pollMillis = 1000;
    gateway.start();
  }

  @After
  public void tearDown() throws Exception
  {
    // The chart is closed first, so its polling thread is joined while the gateway is still
    // running.
    if (browser != null)
      close();
    gateway.stop();
  }

  /** Stops the chart as a browser leaving the page does, and closes its window. */
  void close() throws Exception
  {
    // After stop, the join waits up to WAIT for the polling thread to end; a join with a timeout
    // returns quietly even if the thread is still alive.
    stats.stop();
    poll().join(WAIT);
    // invokeAndWait blocks until the event thread has disposed the window, so no frame from this
    // test is left for the next one.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() { browser.frame.dispose(); }
    });
  }

  /** Opens the chart; parameters given after the y label type replace the ones set here. */
  void open(String graphType, String dataType, String values, String yLabelType, String... more) throws Exception
  {
    Vector args = new Vector(java.util.Arrays.asList(new String[] {"Stats", "http://127.0.0.1/", "500", "400",
      "graph_type=" + graphType, "data_type=" + dataType, "number_of_values=" + values,
      "scale_threshold=50", "max_stat_value=300", "y_label_type=" + yLabelType,
      "green_threshold=100", "yellow_threshold=200", "base_url=/port.htm", "X_Label=1",
      "main_title=Test", "interface_index=0", "circuit_index=0"}));
    // Extra parameters go after the defaults, so a name such as scale_threshold can appear twice
    // in the list.
    args.addAll(java.util.Arrays.asList(more));
    browser = new BrowserStandIn((String[]) args.toArray(new String[0]));
    // The applet is expected as the frame's first component; the cast fails if anything else is
    // there.
    stats = (Stats) browser.frame.getComponent(0);
    // Only direct children are searched, and if several are Graphs the last one wins.
    Component[] c = stats.getComponents();
    for (int i = 0; i < c.length; i++)
      if (c[i] instanceof Graph)
        chart = (Graph) c[i];
  }

  /** Generous for a loaded machine: a wait ends when its condition holds, or after this long. */
  static final long WAIT = 20000;

  /**
   * Waits until the newest values, from the right, are the given ones and the chart is drawn: the
   * polling thread sleeps until its next turn.
   */
  void waitForValues(int... newest) throws Exception
  {
    // The deadline is checked before each round, so a condition that never holds ends in the
    // AssertionError below after about WAIT (20 s), well before the 60 s JUnit timeout.
    for (long end = System.currentTimeMillis() + WAIT; System.currentTimeMillis() < end; ) {
      // TIMED_WAITING means the polling thread is asleep between turns; a thread that has ended is
      // TERMINATED and never matches.
      boolean same = poll().getState() == Thread.State.TIMED_WAITING;
      for (int i = 0; i < newest.length; i++)
        same &= chart.stats[i] == newest[i];
      if (same)
        return;
      // 25 ms keeps the loop from spinning while still catching a state that, with pollMillis at
      // 1000, lasts about a second.
      Thread.sleep(25);
    }
    throw new AssertionError("values never came: " + java.util.Arrays.toString(chart.stats));
  }

  /** The chart's polling thread. */
  Thread poll() throws Exception
  {
    // The field is looked up again on every call rather than cached, so the result follows any new
    // value it gets, as after Stop and Start.
    Field t = Stats.class.getDeclaredField("t");
    t.setAccessible(true);
    return (Thread) t.get(stats);
  }

  void click(int x, int y)
  {
    // A press and a release at the same point, with click count 1 and button 1, are sent straight
    // to the chart; no MOUSE_CLICKED event is sent.
    chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  int pixel(int x, int y)
  {
    // offS is read as a BufferedImage, and the mask drops the alpha byte so the value compares
    // with Color.getRGB() masked the same way.
    return ((BufferedImage) chart.offS).getRGB(x, y) & 0xffffff;
  }

  @Test(timeout = 60000)
  public void lineChartKeepsTheNewestValuesAndRescales() throws Exception
  {
    // 120000 ms is two minutes, the interval the x label reports below; no further answer arrives
    // while this test runs.
    gateway.pollMillis = 120000;
    open("1", "1", "24", "2");
    // 30 samples recorded: the newest 24 are drawn, newest at the right
    waitForValues(181, 77, 51);
    // With 24 values kept and index 0 the newest, stats[23] is the oldest value drawn.
    assertEquals(230, chart.stats[23]);
    assertEquals(24, chart.timeSamps.length);
    assertTrue(chart.timeSamps[0] != null && chart.timeSamps[23] != null);
    Graph2D g = (Graph2D) chart;
    // scaler times the plot height (height less three yBord) comes to 300, the max_stat_value
    // passed in open.
    assertEquals(300, Math.round(g.scaler * (g.height - 3 * g.yBord)));
    assertEquals("2 minute polling interval", stats.xlab.getText());
  }

  @Test(timeout = 60000)
  public void dataTypeMinusOneAsksForNothingAndEndsPollingQuietly() throws Exception
  {
    // Exceptions escaping any thread, the polling thread included, are collected here instead of
    // printed, so the assertion below can see them.
    final Vector failures = new Vector();
    Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      public void uncaughtException(Thread t, Throwable e) { failures.addElement(e); }
    });
    try {
      open("1", "-1", "24", "2");
      poll().join(WAIT);
    }
    finally {
      // Restored in finally, so later tests in the same JVM get the previous handler back.
      Thread.setDefaultUncaughtExceptionHandler(old);
    }
    // An empty Vector prints as [], so a failure here lists the collected exceptions.
    assertEquals("[]", failures.toString());
    assertEquals(Thread.State.TERMINATED, poll().getState());
    // Nothing was fetched, so the first value stays 0.
    assertEquals(0, chart.stats[0]);
  }

  @Test(timeout = 60000)
  public void pollingShiftsInNewValuesAndNoDataLeavesTheChart() throws Exception
  {
    open("1", "1", "24", "2");
    waitForValues(180, 181);
    waitForValues(169, 180, 181);
    // the answer after 169 has nothing to report, the one after that brings 35
    waitForValues(35, 169, 180, 181);
    // All of these answers came over one /nbgraph connection; graphConnections counts connections
    // opened, not answers.
    assertEquals(1, gateway.graphConnections);
  }

  @Test(timeout = 60000)
  public void columnsAreBandedAndHealthModeOpensTheClickedColumn() throws Exception
  {
    gateway.pollMillis = 120000;
    open("2", "0", "24", "1", "scale_threshold=20", "max_stat_value=100", "green_threshold=40", "yellow_threshold=70");
    waitForValues(82, 18);
    Graph2D g = (Graph2D) chart;
    // This is the centre of the rightmost column, which holds the newest value 82: the plot's
    // right edge is width minus xBord and each column is step wide.
    int x = (int) (g.width - g.xBord - g.step / 2);
    int base = g.height - 2 * g.yBord;
    // At that column, 2 px above the baseline lies in the green band; 55 lies between the
    // thresholds 40 and 70, so yellow; 2 px below 82's top lies above 70, so red. scaler turns a
    // value into pixels by division.
    assertEquals(Color.green.getRGB() & 0xffffff, pixel(x, base - 2));
    assertEquals(Color.red.getRGB() & 0xffffff, pixel(x, base - (int) (82 / g.scaler) + 2));
    assertEquals(Color.yellow.getRGB() & 0xffffff, pixel(x, base - (int) (55 / g.scaler)));

    // Two and a half steps from the left edge is the middle of the third column.
    click((int) (g.xBord + 2.5 * g.step), g.height / 2);
    assertEquals("_self http://127.0.0.1/nbweb?a1=30&a4=0&a111=2", browser.documents.lastElement());
  }

  @Test(timeout = 60000)
  public void columnsOfAnotherDataTypeIgnoreClicks() throws Exception
  {
    open("2", "1", "24", "2");
    waitForValues(181);
    // The same third-column click that opens a page with data_type 0 opens nothing here.
    click((int) (chart.xBord + 2.5 * ((Graph2D) chart).step), chart.height / 2);
    assertEquals(0, browser.documents.size());
  }

  @Test(timeout = 60000)
  public void portsChartReplacesItsValuesAndOpensTheClickedPort() throws Exception
  {
    // Graph type 3 with four values gives one column per port, and each answer replaces all four
    // values.
    open("3", "3", "4", "2");
    // one column a port, port 1 at the left
    waitForValues(54, 68, 87, 63);
    // Every one of the four values differs from the previous answer, so this only holds once a
    // whole set has been replaced.
    waitForValues(58, 74, 59, 40);
    // Three pixels right of xBord is inside the leftmost column, port 1, whose number is added to
    // base_url's query.
    click(chart.xBord + 3, chart.height / 2);
    assertEquals("_self http://127.0.0.1/port.htm?port=1", browser.documents.lastElement());
  }

  @Test(timeout = 60000)
  public void pieIsRedrawnAtEveryAnswer() throws Exception
  {
    open("4", "4", "4", "2");
    // For the pie, xlab is never created.
    assertEquals(null, stats.xlab);
    waitForValues(90, 120);
    waitForValues(180, 90);
    assertEquals(Color.green.getRGB() & 0xffffff, pixel(chart.width / 2 - 20, chart.height / 2 - 20));
  }

  @Test(timeout = 60000)
  public void eachYLabelTypeLabelsTheAxis() throws Exception
  {
    // Each row gives a y_label_type followed by strings that must all be drawn: type 1 gives
    // percent labels, types 2 and 3 label the 300 maximum, and type 3 also draws per and 1000.
    String[][] expected = {{"1", "100 %", " 0 %"}, {"2", "300 ", " 0 "}, {"3", "300", "per", "1000", " 0 "}};
    for (int k = 0; k < expected.length; k++) {
      open("1", "1", "24", expected[k][0]);
      waitForValues(181);
      final Vector drawn = new Vector();
      // offG is wrapped only after the first values have arrived, so the next redraw records every
      // string it draws; DebugGraphics passes each call on to the wrapped Graphics.
      chart.offG = new DebugGraphics(chart.offG) {
        public void drawString(String s, int x, int y) {
          drawn.addElement(s);
          super.drawString(s, x, y);
        }
      };
      // A new value shifted in means at least one full redraw has gone through the wrapper.
      waitForValues(180, 181);
      for (int i = 1; i < expected[k].length; i++)
        assertTrue(expected[k][0] + ": " + drawn, drawn.contains(expected[k][i]));
      // Each label type gets its own chart; closing it here stops its thread before the next open
      // replaces browser and stats.
      close();
    }
    // All the charts are already closed, so tearDown must not close again.
    browser = null;
  }

  @Test(timeout = 60000)
  public void stopClosesTheConnectionAndStartPollsAgainFromZero() throws Exception
  {
    // 40 columns: the 30 recorded samples and the next one leave the oldest at column 30
    open("1", "1", "40", "2");
    waitForValues(180, 181);
    // 102 is that oldest recorded sample, at index 30.
    assertEquals(102, chart.stats[30]);
    // The event goes straight to the button's listeners, and the label turning to Start shows it
    // was handled.
    stats.pbutton.dispatchEvent(new ActionEvent(stats.pbutton, ActionEvent.ACTION_PERFORMED, "Stop"));
    assertEquals("Start", stats.pbutton.getLabel());
    // The connection closes away from this thread, so the count is polled until it drops to zero
    // or WAIT runs out.
    for (long end = System.currentTimeMillis() + WAIT; gateway.openGraphConnections > 0 && System.currentTimeMillis() < end; )
      Thread.sleep(25);
    assertEquals(0, gateway.openGraphConnections);

    stats.pbutton.dispatchEvent(new ActionEvent(stats.pbutton, ActionEvent.ACTION_PERFORMED, "Start"));
    assertEquals("Stop", stats.pbutton.getLabel());
    waitForValues(181, 77);
    // A restart begins from an empty array: column 30 is 0 again while the newest values match the
    // first answers.
    assertEquals(0, chart.stats[30]);
    // Stop and Start cost exactly one new connection, and only that one is still open.
    assertEquals(2, gateway.graphConnections);
    assertEquals(1, gateway.openGraphConnections);
  }
}
