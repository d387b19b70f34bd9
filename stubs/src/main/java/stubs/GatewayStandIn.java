/*
 * Stand-in for the voice gateway's web server. The gateway is a device and is not rebuilt here:
 * this small server only answers what the project's applets ask of it on port 80, as
 * ../shared/DEVICE.md describes it: /execcmd (one command line a connection) and /nbgraph (the
 * statistics for the charts). Its state lives in memory and starts from the data files of the
 * folder it is given (gateway.properties, graph-<data type>.txt).
 *
 *   java -cp stubs/target/classes stubs.GatewayStandIn stubs/data
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Answers two HTTP paths from in-memory tables (system settings, ports, profiles with their tones,
 * and routes) that the constructor builds once from gateway.properties. start() must run before
 * any request is served, and stop() closes the listening socket so that accept() throws and the
 * acceptor thread ends. Each accepted connection gets its own thread running serve(), which checks
 * Basic authorization against the configured user:password pair and answers with a 401, a 404, a
 * single /execcmd reply, or a series of /nbgraph answers, one for each further request line on
 * that connection. execute() is synchronized on the instance, so commands that change the tables
 * never interleave, and when a command fails, its status code and message replace everything it
 * would have printed. The first graph answer is the first line of graph-<type>.txt; later answers
 * cycle through the remaining lines, and each sample is stamped with a clock time, the samples
 * spaced pollMillis apart.
 */
public class GatewayStandIn implements Runnable
{
  static final String[] PORT_PARAMS = {"ProfileNAME", "AutoDial", "CallControl", "ClassOfService",
    "ComfortNoise", "DialType", "EMCable", "EMSignal", "EMType", "FAXspeed", "PhoneNumber", "NAme",
    "SIGnal", "GROup", "VAD", "VoiceIFtype"};
  static final String[] PROFILE_PARAMS = {"AnswerWait", "CallLimit", "CODec", "COMPression",
    "FaxPlayout", "DtmfDigitON", "DtmfDigitOFF", "COUntry", "EchoCancel", "HangupWait",
    "InputLevel", "InterDigitTime", "OutputLevel", "PlayOutDelay", "PulseDialIDT", "PulseDialPPS",
    "RingFreq", "TermIMpedence", "SAMpletime", "CADence"};
  static final String[] ROUTE_OPTIONS = {"ExpLen", "DigitTran", "COS", "COMPression", "SRCipaddr"};
  static final String[] VERBS = {"SHow", "SETDefault", "ADD", "DELete", "df"};
  static final String[] GROUPS = {"-VOice", "-POrt", "-IP", "-SYStem"};

  File dir;
  /** Polling interval sent with every /nbgraph answer, in milliseconds. */
  public int pollMillis;
  String account;
  String version;
  String configSource;
  Vector configFiles = new Vector();
  /** SystemIP, IPTOS, capture and any other -sys setting. */
  Hashtable system = new Hashtable();
  Vector portNames = new Vector();
  /** Port name to its settings; "kind" and "CONTrol" beside the voice parameters. */
  Hashtable ports = new Hashtable();
  Vector profileNames = new Vector();
  /** Profile name to its settings; "tone.<name>" holds the sub-tones, ";"-separated. */
  Hashtable profiles = new Hashtable();
  Hashtable factory;
  Vector toneNames = new Vector();
  /** One String[] a route: dial string, destination, then the ROUTE_OPTIONS values. */
  Vector routes = new Vector();

  ServerSocket server;
  Thread acceptor;
  /** /nbgraph connections accepted, and those still open. */
  public int graphConnections, openGraphConnections;

  public GatewayStandIn(File dataDir) throws IOException
  {
    dir = dataDir;
    Properties p = new Properties();
    FileInputStream in = new FileInputStream(new File(dir, "gateway.properties"));
    p.load(in);
    in.close();
    account = p.getProperty("user") + ":" + p.getProperty("password");
    pollMillis = Integer.parseInt(p.getProperty("poll_ms"));
    version = p.getProperty("version");
    configSource = p.getProperty("config_source");
    StringTokenizer st = new StringTokenizer(p.getProperty("config_files"), ";");
    while (st.hasMoreTokens())
      configFiles.addElement(st.nextToken());
    system.put("SystemIP", p.getProperty("SystemIP"));
    system.put("IPTOS", p.getProperty("IPTOS"));
    system.put("capture", p.getProperty("capture"));

    st = new StringTokenizer(p.getProperty("ports"));
    while (st.hasMoreTokens()) {
      String name = st.nextToken();
      Hashtable port = new Hashtable();
      port.put("kind", p.getProperty("port." + name + ".kind", "VOICE"));
      port.put("CONTrol", "Enable");
      for (int i = 0; i < PORT_PARAMS.length; i++)
        port.put(PORT_PARAMS[i], p.getProperty("port." + name + "." + PORT_PARAMS[i],
                                               p.getProperty("port." + PORT_PARAMS[i])));
      portNames.addElement(name);
      ports.put(name, port);
    }

    st = new StringTokenizer(p.getProperty("tones"));
    while (st.hasMoreTokens())
      toneNames.addElement(st.nextToken());
    st = new StringTokenizer(p.getProperty("profiles"));
    while (st.hasMoreTokens()) {
      String name = st.nextToken();
      Hashtable prof = new Hashtable();
      for (int i = 0; i < PROFILE_PARAMS.length; i++)
        prof.put(PROFILE_PARAMS[i], p.getProperty("profile." + name + "." + PROFILE_PARAMS[i],
                                                  p.getProperty("profile.default." + PROFILE_PARAMS[i])));
      for (int i = 0; i < toneNames.size(); i++) {
        String key = "tone." + toneNames.elementAt(i);
        prof.put(key, p.getProperty("profile." + name + "." + key, p.getProperty("profile.default." + key)));
      }
      profileNames.addElement(name);
      profiles.put(name, prof);
    }
    factory = (Hashtable) ((Hashtable) profiles.get("default")).clone();

    st = new StringTokenizer(p.getProperty("routes"));
    while (st.hasMoreTokens())
      addRoute(words(p.getProperty("route." + st.nextToken())), 0);
  }

  public static void main(String[] args) throws IOException
  {
    GatewayStandIn gw = new GatewayStandIn(new File(args.length > 0 ? args[0] : "stubs/data"));
    gw.start();
    System.out.println("Gateway stand-in listening on 127.0.0.1:80");
  }

  public void start() throws IOException
  {
    server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
    acceptor = new Thread(this, "gateway stand-in");
    acceptor.start();
  }

  /** Closes the port and waits until it is free again. */
  public void stop() throws Exception
  {
    server.close();
    acceptor.join();
  }

  public void run()
  {
    try {
      while (true) {
        final Socket s = server.accept();
        new Thread(new Runnable() {
          public void run() { serve(s); }
        }).start();
      }
    }
    catch (IOException e) {
      // the server socket was closed by stop()
    }
  }

  void serve(Socket s)
  {
    boolean graph = false;
    try {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
      OutputStream out = s.getOutputStream();
      String request = in.readLine();
      boolean authorized = readHeaders(in);
      if (request == null)
        return;
      if (!authorized) {
        send(out, "HTTP/1.0 401 Unauthorized\r\nWWW-Authenticate: Basic realm=\"gateway\"\r\n"
             + "Content-Type: text/html\r\n\r\n<html><head><title>401</title></head>\r\n"
             + "<body>Wrong user name or password</body></html>\r\n");
      }
      else if (request.indexOf("/execcmd?") != -1) {
        Vector lines = execute(request.substring(request.indexOf('?') + 1, request.lastIndexOf(" HTTP/")));
        StringBuffer reply = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
          reply.append(lines.elementAt(i)).append("\r\n");
        send(out, reply.toString());
      }
      else if (request.indexOf("/nbgraph?") != -1) {
        graph = true;
        synchronized (this) {
          graphConnections++;
          openGraphConnections++;
        }
        Vector answers = graphData(request);
        for (int n = 0; request != null; n++) {
          send(out, graphAnswer(answers, n));
          request = in.readLine();
          readHeaders(in);
        }
      }
      else
        send(out, "HTTP/1.0 404 Not Found\r\n\r\n");
      // the client closes once it has read everything; what it sent after the request is
      // read so that the close is an orderly one
      s.shutdownOutput();
      while (in.readLine() != null)
        ;
    }
    catch (IOException e) {
      // the client went away
    }
    finally {
      if (graph)
        synchronized (this) {
          openGraphConnections--;
        }
      try {
        s.close();
      }
      catch (IOException e) {
      }
    }
  }

  /** Reads header lines up to the blank one; true when they carry the right account. */
  boolean readHeaders(BufferedReader in) throws IOException
  {
    boolean authorized = false;
    String line;
    while ((line = in.readLine()) != null && line.length() > 0)
      if (line.toLowerCase().startsWith("authorization: basic "))
        authorized = account.equals(new String(Base64.getDecoder().decode(line.substring(21).trim()), "ISO-8859-1"));
    return authorized;
  }

  void send(OutputStream out, String s) throws IOException
  {
    out.write(s.getBytes("ISO-8859-1"));
    out.flush();
  }

  // ---------------------------------------------------------------- /nbgraph

  /** The lines of graph-<data type>.txt (a108 or a1 in the request), comments left out. */
  Vector graphData(String request) throws IOException
  {
    Vector lines = new Vector();
    String type = "";
    StringTokenizer st = new StringTokenizer(request.substring(request.indexOf('?') + 1).split(" ")[0], "&");
    while (st.hasMoreTokens()) {
      String param = st.nextToken();
      if (param.startsWith("a108=") || param.startsWith("a1="))
        type = param.substring(param.indexOf('=') + 1);
    }
    File f = new File(dir, "graph-" + type + ".txt");
    if (f.isFile()) {
      BufferedReader r = new BufferedReader(new FileReader(f));
      String line;
      while ((line = r.readLine()) != null)
        if (!line.startsWith("#"))
          lines.addElement(line.trim());
      r.close();
    }
    return lines;
  }

  /**
   * Answer n: line 0 of the data first, then the later lines in turn, over and over. Each sample
   * gets the clock time it stands for, the newest now.
   */
  String graphAnswer(Vector answers, int n)
  {
    String samples = "";
    if (n == 0 && answers.size() > 0)
      samples = (String) answers.elementAt(0);
    else if (answers.size() > 1)
      samples = (String) answers.elementAt(1 + (n - 1) % (answers.size() - 1));
    if (samples.length() == 0)
      return " \r\n \r\n";
    int count = new StringTokenizer(samples, ",").countTokens();
    StringBuffer times = new StringBuffer().append(pollMillis);
    SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
    long now = System.currentTimeMillis();
    for (int i = count - 1; i >= 0; i--)
      times.append(',').append(clock.format(new Date(now - (long) i * pollMillis)));
    return samples + "\r\n" + times + "\r\n";
  }

  // ---------------------------------------------------------------- /execcmd

  /**
   * Runs one command line ("&" for every space, as the client sends it) and gives the reply
   * lines: the status (200, 404, 500), then the output.
   */
  public synchronized Vector execute(String command)
  {
    Vector out = new Vector();
    out.addElement("200");
    String[] w = words(command.replace('&', ' '));
    int i = 1;
    String target = null, group = null;
    if (i < w.length && w[i].startsWith("!"))
      target = w[i++].substring(1);
    String verb = w.length > 0 ? match(w[0], VERBS) : null;
    if (i < w.length && w[i].startsWith("-") && (group = match(w[i++], GROUPS)) == null)
      verb = null;
    String rest = "";
    for (int k = i; k < w.length; k++)
      rest += (k > i ? " " : "") + w[k];
    String status;
    if (verb == null)
      status = "500 Unknown command";
    else if (verb.equals("SHow"))
      status = show(target, group, w, i, out);
    else if (verb.equals("SETDefault"))
      status = set(target, group, rest);
    else if (verb.equals("ADD"))
      status = add(group, w, i);
    else if (verb.equals("DELete"))
      status = delete(group, w, i, out);
    else
      status = listFiles(rest, out);
    if (!status.startsWith("200")) {
      out.removeAllElements();
      out.addElement(status.substring(0, 3));
      out.addElement(status.substring(4));
    }
    return out;
  }

  String show(String target, String group, String[] w, int i, Vector out)
  {
    String what = i < w.length ? w[i] : "";
    if (group == null && match(what, new String[] {"version"}) != null) {
      out.addElement("Configuration file source: '" + configSource + "'.");
      out.addElement(version);
    }
    else if ("-IP".equals(group) && match(what, new String[] {"SystemIP"}) != null) {
      out.addElement("SystemIP");
      out.addElement((String) system.get("SystemIP"));
    }
    else if ("-SYStem".equals(group) && system.get(what) != null)
      out.addElement(what + " = " + system.get(what));
    else if ("-POrt".equals(group) && target == null && match(what, new String[] {"CONFig"}) != null) {
      out.addElement("Port      Control  State   Index  Kind      Interface");
      out.addElement("--------------------------------------------------");
      out.addElement("");
      for (int k = 0; k < portNames.size(); k++) {
        Hashtable port = (Hashtable) ports.get(portNames.elementAt(k));
        boolean voice = "VOICE".equals(port.get("kind"));
        out.addElement(portNames.elementAt(k) + "  " + port.get("CONTrol") + "  Up  " + (k + 1) + "  "
                       + port.get("kind") + "  " + (voice ? port.get("VoiceIFtype") : "-"));
      }
    }
    else if (!"-VOice".equals(group))
      return "500 Unknown parameter " + what;
    else if (target == null) {
      String object = match(what, new String[] {"PROfile", "ROUte", "IPTOS"});
      if (object == null)
        return "500 Unknown parameter " + what;
      if (object.equals("IPTOS"))
        out.addElement("IPTOS = " + system.get("IPTOS"));
      else if (object.equals("PROfile")) {
        out.addElement("Voice profiles");
        out.addElement("--------------");
        out.addElement("");
        for (int k = 0; k < profileNames.size(); k++)
          out.addElement((String) profileNames.elementAt(k));
      }
      else {
        out.addElement("Dial string  Options  Destination");
        out.addElement("-------------------------------");
        out.addElement("");
        for (int k = 0; k < routes.size(); k++) {
          String[] r = (String[]) routes.elementAt(k);
          out.addElement(r[0] + " ExpLen=" + r[2] + " COS=" + r[4] + " COMPression=" + r[5]
                         + " DEST=" + r[1] + " DigitTran=" + r[3]);
          out.addElement("    " + (r[6].length() > 0 ? r[6] : "SystemIP"));
        }
      }
    }
    else if (ports.get(target) != null && match(what, new String[] {"CONFig"}) != null) {
      Hashtable port = (Hashtable) ports.get(target);
      for (int k = 0; k < PORT_PARAMS.length; k++)
        out.addElement("!" + target + " -VOice " + PORT_PARAMS[k] + " = " + port.get(PORT_PARAMS[k]));
    }
    else if (profiles.get(target) == null)
      return "404 No such port or profile " + target;
    else {
      Hashtable prof = (Hashtable) profiles.get(target);
      String object = match(what, new String[] {"ProfileCONFig", "TONes", "SubTones"});
      if (object == null)
        return "500 Unknown parameter " + what;
      if (object.equals("ProfileCONFig"))
        for (int k = 0; k < PROFILE_PARAMS.length; k++)
          out.addElement("!" + target + " -VOice " + PROFILE_PARAMS[k] + " = " + prof.get(PROFILE_PARAMS[k]));
      else if (object.equals("TONes"))
        for (int k = 0; k < toneNames.size(); k++)
          out.addElement("!" + target + " -VOice TONes = " + (k + 1) + " " + toneNames.elementAt(k)
                         + " SubTones " + subTones(prof, (String) toneNames.elementAt(k)).size());
      else {
        String tone = i + 1 < w.length ? match(w[i + 1], toneNames) : null;
        if (tone == null)
          return "404 No such tone";
        out.addElement("Tone " + tone);
        out.addElement("Dur  Freq1  Amp1  Freq2  Amp2");
        Vector steps = subTones(prof, tone);
        for (int k = 0; k < steps.size(); k++)
          out.addElement((String) steps.elementAt(k));
      }
    }
    return "200";
  }

  String set(String target, String group, String rest)
  {
    int eq = rest.indexOf('=');
    if (eq == -1 || group == null)
      return "500 Missing parameter";
    String key = rest.substring(0, eq).trim();
    String value = rest.substring(eq + 1).trim();
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
      value = value.substring(1, value.length() - 1);
    if (target == null) {
      String name = group.equals("-IP") ? match(key, new String[] {"SystemIP"})
        : group.equals("-VOice") ? match(key, new String[] {"IPTOS"})
        : group.equals("-SYStem") ? match(key, new String[] {"capture", "nmpass"}) : null;
      if (name == null)
        return "500 Unknown parameter " + key;
      system.put(name, value);
      return "200";
    }
    Hashtable port = (Hashtable) ports.get(target);
    if (port != null && group.equals("-POrt")) {
      if (match(key, new String[] {"CONTrol"}) == null)
        return "500 Unknown parameter " + key;
      port.put("CONTrol", value);
      return "200";
    }
    if (port != null && group.equals("-VOice")) {
      String name = match(key, PORT_PARAMS);
      if (name == null)
        return "500 Unknown parameter " + key;
      if (name.equals("ProfileNAME") && profiles.get(value) == null)
        return "500 No such profile " + value;
      port.put(name, value);
      return "200";
    }
    Hashtable prof = (Hashtable) profiles.get(target);
    if (prof == null)
      return "404 No such port or profile " + target;
    String name = match(key, new String[] {"TONes", "SubTones"});
    if (name == null) {
      name = match(key, PROFILE_PARAMS);
      if (name == null || !group.equals("-VOice"))
        return "500 Unknown parameter " + key;
      if (name.equals("CADence") && words(value).length != 8)
        return "500 CADence takes 8 numbers";
      prof.put(name, value);
      return "200";
    }
    // TONes = <tone> <count>; SubTones = <tone> <n from 1> <dur> <freq1> <amp1> <freq2> <amp2>
    String[] v = words(value);
    String tone = v.length > 1 ? match(v[0], toneNames) : null;
    if (tone == null)
      return "404 No such tone";
    Vector steps = subTones(prof, tone);
    try {
      if (name.equals("TONes")) {
        int count = Integer.parseInt(v[1]);
        steps.setSize(count);
        for (int k = 0; k < count; k++)
          if (steps.elementAt(k) == null)
            steps.setElementAt("0 0 0 0 0", k);
      }
      else {
        int n = Integer.parseInt(v[1]);
        if (v.length != 7 || n < 1)
          return "500 SubTones takes a number from 1 and 5 values";
        String step = v[2] + " " + v[3] + " " + v[4] + " " + v[5] + " " + v[6];
        if (n > steps.size())
          steps.setSize(n);
        steps.setElementAt(step, n - 1);
        for (int k = 0; k < steps.size(); k++)
          if (steps.elementAt(k) == null)
            steps.setElementAt("0 0 0 0 0", k);
      }
    }
    catch (RuntimeException e) {
      return "500 Not a number";
    }
    StringBuffer s = new StringBuffer();
    for (int k = 0; k < steps.size(); k++)
      s.append(k > 0 ? ";" : "").append(steps.elementAt(k));
    prof.put("tone." + tone, s.toString());
    return "200";
  }

  String add(String group, String[] w, int i)
  {
    String object = "-VOice".equals(group) && i < w.length ? match(w[i], new String[] {"PROfile", "ROUte"}) : null;
    if (object == null || i + 1 >= w.length)
      return "500 Unknown command";
    if (object.equals("ROUte"))
      return addRoute(w, i + 1);
    String name = w[i + 1];
    if (profiles.get(name) != null)
      return "500 Profile " + name + " exists";
    profileNames.addElement(name);
    profiles.put(name, factory.clone());
    return "200";
  }

  /** w[i] the dial string, w[i+1] the destination, then key=value options. */
  String addRoute(String[] w, int i)
  {
    if (i + 1 >= w.length)
      return "500 Route needs a dial string and a destination";
    String[] r = {w[i], w[i + 1], "", "", "", "", ""};
    for (int k = i + 2; k < w.length; k++) {
      int eq = w[k].indexOf('=');
      String key = eq == -1 ? null : match(w[k].substring(0, eq), ROUTE_OPTIONS);
      if (key == null)
        return "500 Unknown parameter " + w[k];
      for (int o = 0; o < ROUTE_OPTIONS.length; o++)
        if (ROUTE_OPTIONS[o].equals(key))
          r[o + 2] = w[k].substring(eq + 1);
    }
    if (findRoute(r[0], r[1]) != -1)
      return "500 Route exists";
    routes.addElement(r);
    return "200";
  }

  int findRoute(String dial, String dest)
  {
    for (int k = 0; k < routes.size(); k++) {
      String[] r = (String[]) routes.elementAt(k);
      if (r[0].equals(dial) && r[1].equals(dest))
        return k;
    }
    return -1;
  }

  String delete(String group, String[] w, int i, Vector out)
  {
    String object = "-VOice".equals(group) && i + 1 < w.length ? match(w[i], new String[] {"PROfile", "ROUte"}) : null;
    if (object == null)
      return "500 Unknown command";
    if (object.equals("ROUte")) {
      int k = i + 2 < w.length ? findRoute(w[i + 1], w[i + 2]) : -1;
      if (k == -1)
        return "404 No such route";
      routes.removeElementAt(k);
      return "200";
    }
    String name = w[i + 1];
    if (profiles.get(name) == null)
      return "404 No such profile " + name;
    if (name.equals("default"))
      return "500 The default profile cannot be deleted";
    for (int k = 0; k < portNames.size(); k++)
      if (name.equals(((Hashtable) ports.get(portNames.elementAt(k))).get("ProfileNAME")))
        return "500 Profile " + name + " is used by port " + portNames.elementAt(k);
    profiles.remove(name);
    profileNames.removeElement(name);
    out.addElement("Profile " + name + " deleted");
    return "200";
  }

  String listFiles(String directory, Vector out)
  {
    if (!directory.equals(configSource))
      return "404 No such directory " + directory;
    for (int k = 0; k < configFiles.size(); k++)
      out.addElement((String) configFiles.elementAt(k));
    return "200";
  }

  Vector subTones(Hashtable prof, String tone)
  {
    Vector steps = new Vector();
    StringTokenizer st = new StringTokenizer((String) prof.get("tone." + tone), ";");
    while (st.hasMoreTokens())
      steps.addElement(st.nextToken().trim());
    return steps;
  }

  static String[] words(String s)
  {
    return s.trim().length() == 0 ? new String[0] : s.trim().split("\\s+");
  }

  static String match(String word, Vector names)
  {
    return match(word, (String[]) names.toArray(new String[0]));
  }

  /**
   * The first name the word stands for. Capitals start the parts of a name, and the word must
   * take a start of each part in turn, without regard to case: "sh" and "show" are SHow, "COS"
   * is ClassOfService, "SysIP" is SystemIP.
   */
  static String match(String word, String[] names)
  {
    for (int k = 0; k < names.length; k++)
      if (abbreviates(word.toLowerCase(), parts(names[k]), 0))
        return names[k];
    return null;
  }

  static Vector parts(String name)
  {
    Vector parts = new Vector();
    int start = 0;
    for (int k = 1; k <= name.length(); k++)
      if (k == name.length() || Character.isUpperCase(name.charAt(k))) {
        parts.addElement(name.substring(start, k).toLowerCase());
        start = k;
      }
    return parts;
  }

  static boolean abbreviates(String word, Vector parts, int p)
  {
    if (p == parts.size())
      return word.length() == 0;
    String part = (String) parts.elementAt(p);
    for (int k = Math.min(part.length(), word.length()); k >= 1; k--)
      if (word.startsWith(part.substring(0, k)) && abbreviates(word.substring(k), parts, p + 1))
        return true;
    return false;
  }
}
