/*
 * Applet that builds a chart from page parameters and keeps it fed from the host it was loaded
 * from. init picks the Graph subclass and lays out a title, the chart and a Stop/Start button.
 * start seeds the chart with zeros and starts a thread. That thread's run sends an HTTP GET over
 * one socket, then reads pairs of lines (values, then a time factor followed by labels) and passes
 * them to updateG, sleeping between polls. stop interrupts the thread and closes the socket.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

public class Stats extends Applet implements Runnable
{
  private Thread t;
  private Graph g;

  private Socket s;

  Button pbutton;
  Label xlab;

  public static final int DEFAULT_TIME_INTERVAL = 3600000;

  public static final int DATATYPE_ID = 108;
  public static final int HTML_PERF_IF_ID = 109;
  public static final int HTML_PERF_CT_ID = 110;
  public static final int HTML_TIMESAM_ID = 111;

  public void init() {

    setLayout(new BorderLayout());
    setBackground(Color.blue);
    setForeground(Color.white);

    // graph_type values 1, 2, 3 and 4 select Lines, Columns, Ports and Pie respectively.
    int graphType = Integer.parseInt(getParameter("graph_type"));
    
    if (graphType == 1) {
      g = new Lines(Integer.parseInt(getParameter("scale_threshold")),
		    Integer.parseInt(getParameter("max_stat_value")),
		    Integer.parseInt(getParameter("y_label_type")));
    } //lines
    if (graphType == 2) { 
      g = new Columns(Integer.parseInt(getParameter("scale_threshold")),
		      Integer.parseInt(getParameter("max_stat_value")),
		      Integer.parseInt(getParameter("y_label_type")),
		      Integer.parseInt(getParameter("green_threshold")),
		      Integer.parseInt(getParameter("yellow_threshold")),
		      Integer.parseInt(getParameter("data_type")),
		      HTML_TIMESAM_ID,
		      this,
		      getParameter("base_url"));
    } //columns
    if (graphType == 3) {
      g = new Ports(Integer.parseInt(getParameter("scale_threshold")),
		    Integer.parseInt(getParameter("max_stat_value")),
		    Integer.parseInt(getParameter("y_label_type")),
		    Integer.parseInt(getParameter("green_threshold")),
		    Integer.parseInt(getParameter("yellow_threshold")),
		    this,
		    getParameter("base_url"));
    } //ports
    if (graphType == 4) {
      g = new Pie();
    }//pie
    
    // Must be set before g.init, because initGParms sizes the stats and label arrays from numVals.
    g.numVals = Integer.parseInt(getParameter("number_of_values"));

    Panel pix = new Panel();
    pix.setBackground(Color.lightGray);
    pix.setLayout(new GridBagLayout());
    GridBagConstraints gbc1 = new GridBagConstraints();
    gbc1.fill = GridBagConstraints.BOTH;

    // Pie charts get no axis caption; the Ports caption leaves out the polling-interval suffix.
    if (graphType != 4) {
      if (graphType == 3)
        xlab = new Label(getParameter("X_Label"),Label.CENTER);
      else {
        xlab = new Label(getParameter("X_Label")+" minute polling interval",Label.CENTER);
      }
      gbc1.gridx = 0;
      gbc1.gridy = 0;
      gbc1.gridwidth = 1;
      gbc1.gridheight = 1;
      gbc1.weighty = 0;
      gbc1.weightx = 0;
      Panel px = new Panel();
      px.setBackground(Color.blue);
      px.setForeground(Color.white);
      GridBagConstraints gbc5 = new GridBagConstraints();
      gbc5.fill = GridBagConstraints.BOTH;
      gbc5.gridx = 0;
      gbc5.gridy = 0;
      gbc5.gridwidth = 1;
      gbc5.gridheight = 1;
      gbc5.weighty = 1;
      gbc5.weightx = 1;
      px.add(xlab,gbc5);
      pix.add(px,gbc1);
    }

    Panel pb = new Panel();
    pb.setForeground(Color.black);
    pb.setLayout(new GridBagLayout());
    GridBagConstraints gbc2 = new GridBagConstraints();
    gbc2.insets = new Insets(10,10,10,10);

    pbutton = new Button("Stop");

    gbc2.gridx = 0;
    gbc2.gridy = 0;
    gbc2.gridwidth = 1;
    gbc2.gridheight = 1;
    gbc2.weighty = 1;
    gbc2.weightx = 1;
    pb.add(pbutton,gbc2);


    gbc1.gridx = 0;
    gbc1.gridy = 2;
    gbc1.gridwidth = 1;
    gbc1.gridheight = 1;
    gbc1.weighty = 1;
    gbc1.weightx = 1;
    pix.add(pb,gbc1);

    add("South",pix);

    g.setBackground(Color.white);
    //Make the title a label
    Component titleLabel = new Label(getParameter("main_title"),Label.CENTER);
    titleLabel.setFont(new Font("Helvetica",Font.BOLD,14));
    add("North",titleLabel);
    add("Center",g);
   
    pbutton.addActionListener(new statActionListener(this,"pbutton"));

    // The chart gets the applet's full width and seven eighths of its height before init, since
    // init reads size() to fix the borders and the off-screen image.
    g.reshape(0,0,size().width,size().height-size().height/8); 
    g.init();

  } //init
  
  public void start() {
    Vector inNStats = new Vector();
    Vector inNTimeSamps = new Vector();

    // A zero for every slot plus one blank time label gives the first frame its axes before any
    // data arrives.
    for (int i=0; i < g.numVals; i++) 
      inNStats.addElement(new Integer(0));
    
    inNTimeSamps.addElement(" "); //initial blank time stamp column
    g.updateG(inNStats,inNTimeSamps);
    t = new Thread(this);
    t.start();
  }
  
  public void run()
  {
    Vector nStats = new Vector();
    Vector nTimeSamps = new Vector();
    String stats_kludge = null;
    Integer time_factor;
    int prev_time_factor = 0;
    boolean blank_columns_found = false;

    int port_number;
    int circuit_number;
    int data_type;

    String getString;
    
    try {
      // Connects to port 80 on the page's host; the request is written as a raw HTTP/1.0 GET.
      s = new Socket(getDocumentBase().getHost(),80);
      DataInputStream in = new DataInputStream(s.getInputStream());
      BufferedOutputStream out = new BufferedOutputStream(s.getOutputStream());
   
      data_type = Integer.parseInt(getParameter("data_type"));
      port_number = Integer.parseInt(getParameter("interface_index"));
      circuit_number = Integer.parseInt(getParameter("circuit_index"));

      // A data_type parameter of -1 builds no request, so run returns without polling.
      if (data_type == -1)
	getString = null;
      else
	getString = "GET http://"+getDocumentBase().getHost()+"/nbgraph?a"+DATATYPE_ID+"="+data_type+"&a"+HTML_PERF_IF_ID+"="+port_number+"&a"+HTML_PERF_CT_ID+"="+circuit_number+" HTTP/1.0\r\nAuthorization: Basic cm9vdDo=\r\n\r\n";
      
      if (getString == null)
        return;
      byte [] buf = new byte[getString.length()];      
      // This deprecated getBytes form keeps only the low byte of each char, which is enough for an
      // ASCII request.
      getString.getBytes(0, getString.length(), buf, 0);
      
      out.write(buf,0,getString.length());
      out.flush();

      // Each pass reads two lines: the comma-separated stats, then the comma-separated time line.
      while ((stats_kludge = in.readLine()) != null) {

	String ts = in.readLine();
	
	StringTokenizer st = new StringTokenizer(stats_kludge, ",");
	StringTokenizer st2 = new StringTokenizer(ts, ",");  

	int topOfStatFile = 1;
	int topOfTimeFile = 1;

  // stat file - get numVals of these ... timeStamp file - get numVals + 1 of these
        int timeFileSkips = 0;
        int statFileSkips = 0;

	// Keeps only the last numVals stats and time labels. The time line also carries a leading
	// time-factor token, which uses up one of its skips.
	statFileSkips = (st.countTokens()-g.numVals);
	// Example: with numVals 10, a time line of 11 tokens gives one skip, which is spent on the
	// time factor, so all 10 labels are kept; a stats line of 12 tokens drops its first 2 values.
	timeFileSkips = (st2.countTokens() - g.numVals);

// skip leading tokens beyond the number of values shown
	while(st.hasMoreTokens()) {
	  String tok = st.nextToken();
	  // A first token of a single space marks blank columns; parsing of that line stops and this
	  // pass's data is not sent.
	  if (topOfStatFile == 1) {
	    if (tok.compareTo(" ") == 0) {
	      blank_columns_found = true;
	      break;
            }
	    topOfStatFile = 0;
	  }

          if(statFileSkips > 0)
          {
            statFileSkips--;
            continue;
          }

	  nStats.addElement(new Integer(tok));
	}

	time_factor = new Integer(0);
	while(st2.hasMoreTokens()) {
	  String tok2 = st2.nextToken();
	  boolean tf_token_removed = false;  // true if first token of file is a time factor, not a timestamp
	  if (topOfTimeFile == 1) {
	    if (tok2.compareTo(" ") == 0) {
	      blank_columns_found = true;
	      break;
            }
	    // The first time token is the polling interval passed to Thread.sleep, in milliseconds; it
	    // is never added as a label.
	    time_factor = new Integer(tok2);
	    topOfTimeFile = 0;
	    tf_token_removed = true;
	  }

          if(timeFileSkips > 0)
          {
            timeFileSkips--;
            continue;
          }

	  if(!tf_token_removed)
	    nTimeSamps.addElement(tok2);
	}

	  // Data reaches the chart only when neither line began with a blank token.
	  if (!blank_columns_found) {
	    // send off data retrieved, then clear vectors 
	      g.updateG(nStats,nTimeSamps);
              // Clearing happens after updateG, because the chart reads these same vectors during
              // that call.
              nStats.removeAllElements();
              nTimeSamps.removeAllElements();
	  }
	  else
          {
	    blank_columns_found = false;
          }

	//wait for the next polling interval
	try {

          int itime;

	  // A nonzero factor is used and shown in minutes (900000 shows 15); a zero factor reuses the
	  // previous one, or the one-hour default if there is none.
	  if ((itime=time_factor.intValue()) != 0) {
            if (itime != prev_time_factor && xlab != null)
              xlab.setText(String.valueOf(itime/60000)+" minute polling interval");
	    Thread.sleep(itime);
	  }
	  else {
	    if (prev_time_factor != 0)
	      Thread.sleep(prev_time_factor);
	    else 
            {
              if (xlab != null)
              xlab.setText(String.valueOf(DEFAULT_TIME_INTERVAL/60000)+" minute polling interval");
	      Thread.sleep(DEFAULT_TIME_INTERVAL);
            }
          }
          // Stored even when zero, so a second zero factor in a row falls back to the default
          // hour.
          prev_time_factor = itime;
	}
	catch(InterruptedException e) {
	}
	
        if (data_type == -1)
	  getString = null;
        else
	  getString = "GET http://"+getDocumentBase().getHost()+"/nbgraph?a1="+data_type+" HTTP/1.0\r\n\r\n";

        getString.getBytes(0, getString.length(), buf, 0);

        out.write(buf,0,getString.length());
        out.flush();
	
	blank_columns_found = false;


      } //while
      in.close();
    }
    catch ( IOException e ) { }
  }
    
  /**
   * Interrupting wakes run from its sleep; s is still null if run has not opened the connection
   * yet.
   */
  public void stop() {
    t.interrupt();
    try {
      if (s == null)
	return;
      s.close();
    }
    catch ( IOException e ) {}
  }	
 
  public void doCommand(String arg) {
    if ( arg.equals("pbutton") ) {
      // The button toggles: Stop halts polling, and Start redraws a zeroed chart and opens a new
      // thread and connection.
      if ( pbutton.getLabel() == "Stop" ) {
	pbutton.setLabel("Start"); 
	stop();
      }
      else if ( pbutton.getLabel() == "Start" ) {
        pbutton.setLabel("Stop");
	start();
      }
    }
  }

} //class
