/*
 * Talks to the device's web server and drives the command runs of the apply pages. runCmd sends
 * one command as a GET to /execcmd over a socket with Basic credentials and returns the reply
 * lines; element 0 is parsed as a status, where 400 or more counts as an error. ApplyOnDevice
 * first points the capture setting at a boot config when needed, then runs panel-tagged commands
 * while updating progress, curcmd and the shared progress panel, and switches capture back in
 * finally. getConfigFileSource and getHelpPathString turn device output into help locations, which
 * showHelp opens through the applet context.
 */
package poc;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class HTTPHandler
{
  public String ipaddr="";
  public String username = "root";
  public String userpass = "";

  AppletMain applet;
	/**
	 * Share of the command list done, as a percentage set during ApplyOnDevice; the apply pages
	 * reset it to 0.
	 */
	int	progress = 0;
	/**
	 * ApplyOnDevice calls setData on this after each command sent, so an apply page must set it
	 * before a run.
	 */
	OneComponent ppb = null;
	/**
	 * Command being sent right now; the failure dialog in ApplyOnDevice names it.
	 */
	String curcmd = "";
	/**
	 * When true, help comes from per-topic pages found through /helpcmd; when false, from anchors
	 * in voicehlp.htm under the config file path.
	 */
	boolean deliInfo = false;
	boolean toggle = true;
	/**
	 * Cached help base URL; firstTime makes showHelp build it only once, on its first successful
	 * call.
	 */
	String connStringNew;
	boolean firstTime = true;

  public HTTPHandler(String ip_addr, AppletMain aMain)
  {
	ipaddr = ip_addr;
	applet = aMain;
  }

  // text after the last '=', cut before "ohms"; "" on failure
  public String getValue(String pname)
  {
		try 
		{
			// For "Load=600ohms" this keeps "600ohms" and the next step trims it to "600"; with no
			// '=' the index is -1, so the whole string is kept.
			pname = pname.substring(pname.lastIndexOf("=")+1);
			if (pname.indexOf("ohms") != -1)
			{
				pname = pname.substring(0, pname.lastIndexOf("ohms"));
			}
		}
		catch  (Exception e)
		{
			pname = "";
			// ignore exception
		}
		return pname;
  }

/**
 * Returns false when a preparatory step fails, an exception occurs, or the user declines to
 * continue after an error; otherwise true. For each reply line after the status it appends the
 * command and a "Result:" line to results.
 */
public boolean	ApplyOnDevice(Vector commands, Vector results)
  {
	Vector   v;
	int			i;
	int			iv_size;
	int			sep_pos;
	int	index = 0;
	int boot_cfg_found = 0;
	String			cmdType = "";
	int found_capcfg = 0;

	try {

		// get the name of the capture config
		curcmd = "Show -sys capture";
		v = runCmd(curcmd);
		if (v != null && Integer.parseInt((String)v.elementAt(0)) < 400)
		{
			iv_size = v.size();
			// look to see if BootCfg exists
			for (i=0; i < iv_size; i++)
		    {
				// look for BootCfg
				String	line;
				line = (String)v.elementAt(i);
				if ((line.indexOf("BootCfg")) != -1)
				{
		    	    boot_cfg_found = 1;

				}	// found BootCfg
	        }	// for
		}	// v is not null and non-error case
		else {
			throw new Exception("User Name and Password");
		}

	    // With no BootCfg in the capture listing, df on the config source is checked for an entry
	    // naming BOOT and CFG; if one is found, capture is set to BootCfg, and found_capcfg makes
	    // finally switch it back.
	    if (boot_cfg_found == 0)
	    {
		  int	k = 0;
		  String	line = "";
		  String	config_file_source = "";

		  config_file_source = getConfigFileSource();

		  curcmd = "df "+ config_file_source;
		  v = runCmd(curcmd);
		  if (v != null && Integer.parseInt((String)v.elementAt(0)) < 400)
		  {
			iv_size = v.size();
			for (k=0; k< iv_size; k++)
			{
		        line = (String)v.elementAt(k);
				if ( (line.indexOf("BOOT") != -1) && (line.indexOf("CFG") != -1) )
				{
					/* found BOOTCFG */
					curcmd = "setd -sys capture = BootCfg";
					v = runCmd(curcmd);
					if (v != null && Integer.parseInt((String)v.elementAt(0)) < 400)
					{
						found_capcfg = 1;
                    		break;
					} // capture succeeded
                    else {
                    	throw new Exception("User Name and Password");
                    }
				}	// if
			}	// for
		  } // v is not null and non-error
          else { 
          	throw new Exception("User Name and Password");
          }
	    } // end analyze

	iv_size = commands.size();
	for (index=0; index < iv_size; index++)
	{
		// each entry is "<panel title>:::<command>"
		curcmd = (String)commands.elementAt(index);
		sep_pos = curcmd.indexOf(":::");
		cmdType = curcmd.substring(0, sep_pos);
		// Example: "Step1:::set port 1" gives cmdType "Step1" and curcmd "set port 1"; with no
		// separator indexOf is -1, substring throws and the run ends in the catch.
		curcmd = curcmd.substring(sep_pos + 3);

		// Entries whose command starts with '#' are skipped entirely and never sent.
		if (curcmd.startsWith("#") == false)
		{
			v = runCmd(curcmd);
	        // Set after the send, so with 4 commands the values are 0, 25, 50 and 75; a null reply
	        // makes v.size() throw into the catch.
	        progress = index* 100/ iv_size;
			int	v_size = v.size();
			System.out.println(curcmd);
			for (i=1; i < v_size; i++)
			{

			  	results.addElement(curcmd);
				System.out.println(v.elementAt(i));
			  	results.addElement("Result:"+v.elementAt(i));
			}
			ppb.setData();
			// getElement yields "" for an empty reply, which parseInt rejects, so that case also
			// lands in the catch.
			if (Integer.parseInt(getElement(v,0)) >= 400)
			{
				System.out.println("Error");
			  	applet.errorPanelTitle=cmdType;
			  // handle continue after error
      			if (applet.ignoreError == false && JOptionPane.showConfirmDialog(applet, "Continue after Error in line:"+(index+1)+" "+curcmd, "Continue?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.NO_OPTION)
				{
					return false;
				}
			}	// end of error branch
		}	// cmd does not start with #
	}	// for


	// Shown whenever the list was non-empty, also when some commands failed and the user chose to
	// continue.
	if (iv_size > 0) 
	{
		JOptionPane.showMessageDialog(applet.getFrame(), "Operation Successful!");
	}	// if

	  	} // try

  catch(Exception e){
      // Records the panel title of the command reached so the caller can tell which page failed.
      System.out.println("Exception "+e);
      JOptionPane.showMessageDialog(applet.getFrame(), "Failure in line:"+(index+1)+" "+curcmd);
      applet.errorPanelTitle=cmdType;
      return false;
  }
   finally {
	// restore the capture config if it was switched to BootCfg
	if (found_capcfg != 0)
	{
		// Runs on every exit once capture was switched, including returns from the error prompt
		// and from the catch; its own reply is not checked.
		curcmd = "setd -sys capture = CaptureCfg";
		v = runCmd(curcmd);
		found_capcfg = 0;
	}	// if
	}	// finally


    return true;
  }	// ApplyOnDevice

/**
 * Runs "Show version" and returns the text on the "Configuration file source:" line, starting 28
 * characters into the line and minus its last two characters, with single quotes replaced by
 * spaces. Any failure is logged and gives "".
 */
String 	getConfigFileSource()
{
  String line = "";
  String cmdline = "";
  String config_file_source = "";

	cmdline = "Show version";
	curcmd = cmdline;
	Vector lines;

	try {
      lines = runCmd(cmdline);
	if (lines != null && Integer.parseInt((String)lines.elementAt(0)) < 400)
	{
		int			iv_size;

        iv_size = lines.size();
        for (int i=0; i < iv_size; i++)
        {
			line = (String)lines.elementAt(i);
	        if ((line.indexOf("Configuration file source:")) != -1)
	        {
      		// The offsets count from the start of the line, not from where the label was found.
      		config_file_source = line.substring(("Configuration file source:").length()+2
      																		,line.length()-2);
      		config_file_source = config_file_source.replace('\'',' ');
      		break;
	        }	// if
        }	// for
	}	// v is not null and non-error case
	else {
		throw new Exception("User Name and Password");
	}
    } catch(Exception e) {System.out.println("Exception "+e);} // log and go on
    return config_file_source;
}	// getConfigFileSource


  /**
   * Gives "" when i is past the end, so an empty reply cannot raise an index error here.
   */
  public String getElement(Vector v, int i)
  { String ret = "";
	if (i < v.size())
	{
		ret = (String)v.elementAt(i);
	}
	return ret;
  }	// getElement()

  /*
  Input: line - whitespace-separated columns
		 col - number of the column to get
  output: String from the i(th) column of the line
  */
  public String getNthColumn(String line, int col)
  {
	String	ret = "";
  	StringTokenizer tk = new StringTokenizer(line);

  	int i = 0;
	while (tk.hasMoreTokens())
	{
		ret = tk.nextToken();
		// Columns count from 0: for "a b c", col 1 gives "b", and a col past the last token gives
		// "".
		if (col == i)
		{

			return ret;
		}	// if col matches
		i++;
	}	// while
	return "";

  }	// end of getNthColumn()

  	/**
  	 * Opens a help page in the browser window named "help". The base URL is taken from
  	 * getHelpPathString up to its last '/' on the first successful call and reused after that, so
  	 * folder only counts on that first call.
  	 */
  	public void showHelp(String folder, String topic)
	{



		boolean standalone = applet.isStandalone;
		// The flag is cleared for the call and put back at the end, also after an exception,
		// because the catch does not return.
		applet.isStandalone = false;
	try {
						  if (applet.isStandalone)
            {
              System.out.println("+++++Showing help");
            }	// if not standalone
            else
            {
     	       System.out.println("+++++Showing applet help");
	    		String line;
// if not firstTime, connStringNew that was obtained previously can be reused
			  		if (firstTime) {
                   	line = getHelpPathString(folder, topic);
						connStringNew = line.substring(0, line.lastIndexOf("/"));
				   		firstTime = false;
					}	// second or more
					
				String helpUrl = "";

				if (deliInfo)
				{
					helpUrl = connStringNew	+ "/" + topic + ".htm";
				}	// if world info
				else
				helpUrl = connStringNew	+ "/" + "voicehlp.htm#" + topic;

System.out.println("help URL(1)=" + helpUrl);
				URL hlp = new URL(helpUrl);
System.out.println("help URL(2)=" + helpUrl);
              	applet.getAppletContext().showDocument(hlp,"help");

            }	// else   
} catch( Exception e) {
              System.out.println("Exception Could not get help file, e = "+e);
}

            applet.isStandalone = standalone;

	}	// showHelp

  String getHelpPathString(String folder, String topic)
  {
	String ret = "";

	try {
		if (deliInfo == false)
		{

			String line = getConfigFileSource();
		   line = line.substring(line.indexOf("/")+1);
			line = "http://"+ipaddr+"//"+line+ "/weblink"+"/voicehlp.htm#"+topic;
			return line;
		}
		else
		{

			String str = "http://"+ ipaddr + "/helpcmd?" + "Port" + "&" + "Conf";
			ret = str;
			URL url = new URL(str);
			URLConnection urlc = url.openConnection();
			String name = username;
			String pass = userpass;
			String line1 = Ascii2Base64(name + ":"+pass);
			urlc.setRequestProperty ("Authorization", "Basic "+line1);
			BufferedReader d = new BufferedReader( new InputStreamReader( urlc.getInputStream() ) );
			String line;
			String connString = "";
			while ((line = d.readLine()) != null) {
							  if (line.indexOf("FRAME SRC=") != -1)
              {
				if (line.indexOf("nbweb") == -1)
				{
				  // keep the frame source path without its last two segments
				  line = line.substring(line.indexOf("=")+2,line.lastIndexOf("/"));
	  				line = line.substring(0, line.lastIndexOf("/"));
				  connString = line;
				}	// if
              }           	
			}	// while connection is up
			d.close();
			return connString + "/" + folder	+ "/" + topic + ".htm";
		}	// else new gk
	} catch( Exception e) {
              System.out.println("Exception Could not get help file, e = "+e);
	}

return ret;
  }	// getHelpPathString

 /**
   * Run the specified command and return the vector of result lines
   *
   * @param cmd - the command to run
   *
   */
	public Vector	runCmd(String cmd)
	{
		// Spaces become '&' so the command fits in the query: "Show -sys capture" is sent as
		// /execcmd?Show&-sys&capture.
		cmd = cmd.replace(' ','&');
		System.out.println("running:"+cmd);
		String url_str = "/execcmd?"+cmd;
		Vector results = new Vector(5,5);
		try 
		{	 
			// The request is written by hand as HTTP/1.0, and every line the server sends is
			// collected until it closes the connection.
			Socket s1 = new Socket(ipaddr,80);
			DataInputStream is = new DataInputStream( s1.getInputStream() );
			DataOutputStream os = new DataOutputStream( s1.getOutputStream() );
			os.writeBytes("GET "+url_str+" HTTP/1.0\r\n");
			os.writeBytes("Authorization: Basic "+Ascii2Base64(username+":"+userpass)+"\r\n");
			os.writeBytes("\r\n\r\n");
			String line;
		while ((line = is.readLine()) != null) {
			System.out.println(line);
			results.addElement( line );
			
		}
		  is.close();
		  os.close();  
		  s1.close();  
	  }
      catch(Exception e)
    	{      
    	    // On any I/O failure the user sees a dialog and the caller gets null; some callers
    	    // check for that before reading the status.
    	    JOptionPane.showMessageDialog(applet.getFrame(), "Device not responding!");
    		System.out.println("Exception "+e);
    		return null;
    	}
      return results;
	}
	/**
	 * Base64-encodes the string's bytes: each 3 bytes become four 6-bit symbols, and a tail of 1
	 * or 2 bytes is padded with "==" or "=". Example: "ab" is 0x616200, whose groups 24, 22 and 8
	 * give "YWI", then "=".
	 */
	public String Ascii2Base64(String in) {
      long i24,X;
      byte [] Z = new byte[256];
      int N=0;
      int n=0;
      int i=0;
      byte [] G;
    //Get the size of the input string
      N = in.length();
      G = in.getBytes();
 
      for (i=0;N-i>=3;i+=3) {
       //Get a number and shift it 16 places to the left
       i24 = ((long)(G[i]) << 16) + ((long)(G[i+1]) << 8) + G[i+2];
       X = (i24 & (0x3f << 18)) >> 18;
       Z[n++] = numToBase64(X);
       X = (i24 & (0x3f << 12)) >> 12;
       Z[n++] = numToBase64(X);
       X = (i24 & (0x3f << 6)) >> 6;
       Z[n++] = numToBase64(X);
       X = (i24 & (0x3f));
       Z[n++] = numToBase64(X);
      } 
      switch (N-i) {
        case 1 : i24 = ((long)(G[i]) << 16);
                 X = (i24 & (0x3f << 18)) >> 18;
                 Z[n++] = numToBase64(X);
                 X = (i24 & (0x3f << 12)) >> 12;
                 Z[n++] = numToBase64(X);
                 Z[n++] = '=';
                 Z[n++] = '=';
                 break;
        case 2 : i24 = ((long)(G[i]) << 16) + ((long)(G[i+1]) << 8);
                 X = (i24 & (0x3f << 18)) >> 18;
                 Z[n++] = numToBase64(X);
                 X = (i24 & (0x3f << 12)) >> 12;
                 Z[n++] = numToBase64(X);
                 X = (i24 & (0x3f << 6)) >> 6;
                 Z[n++] = numToBase64(X);
                 Z[n++] = '=';
                 break;
        default: break;
      }   
      return (new String(Z).substring(0,n));
    }
 
  /**
   * Maps 0–25 to A–Z, 26–51 to a–z, 52–61 to the digits, 62 to '+' and 63 to '/'; any other value
   * gives 0.
   */
  public byte numToBase64(long num) {
    byte c = 0;
      if (num >= 0 && num <= 25)
        c = (byte)('A'+num);
      else if (num >= 26 && num <= 51)
        c = (byte)('a'+(num-26));
      else if (num >= 52 && num <=61)
        c = (byte)('0'+(num-52));
      else if (num == 62)
        c = '+';
      else if (num == 63)
        c = '/';
    return c;
  }// end of numToBase64

   /**
    * In a browser it replaces the parent frame with the device's root page; when standalone it
    * only logs.
    */
   public void BackToWeblink()
   {
       try {
			   if (applet.isStandalone == false)
             {
				 URL backToWeblink = new URL("http://"+ipaddr);
                 applet.getAppletContext().showDocument(backToWeblink,"_parent");
             }
             else {
               System.out.println("back to main page ");
          	}
    } catch (Exception e) {
      System.out.println("Exception: Could not bring back weblink");
    }
  } // BackToWeblink

}	// class HTTPHandler
