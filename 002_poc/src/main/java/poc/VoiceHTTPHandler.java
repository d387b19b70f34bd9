/*
 * Queries a router's voice configuration with text commands sent through runCmd and parses each
 * reply into the applet's data objects. Every reply is a Vector whose element 0 is a numeric
 * status code, and a code of 400 or more is treated as failure. Fields are picked out of reply
 * lines with getNthColumn by zero-based column. getVoiceProfiles records applet.numDeviceProfiles,
 * which getVoiceProfileSettings later uses to tell device profiles from built-in country names, so
 * the profile list must be loaded first. getVoiceDialPlan refills applet.wizData.dialPlan and
 * dialPlanOld from one reply.
 */
package poc;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/*
Supports
  1. Snapshot of Voice Ports
  2. Snapshot of Voice Profiles
  3. Deletion of a Voice Profile
  4. Getting dial plan from router.
  5. Getting settings for a voice profile.
*/

public class VoiceHTTPHandler extends HTTPHandler {


	public VoiceHTTPHandler(String ip_addr, AppletMain app) {
		super(ip_addr, app);
	}


	//#################################VOICE - RELATED ROUTINES#####################//

	public void deleteVoiceProfile(String profName) {
	  int vCode;

	  Vector vRes = runCmd("DELete -VOIce PROfile "+profName);
	  // A status of 400 or more shows the two-line failure dialog; otherwise reply element 1 is
	  // shown only when it is longer than four characters, so short replies raise no dialog.
	  vCode = Integer.parseInt(getElement(vRes,0));
	  if(vCode >= 400) {
		  String msg[] = {"Failed to delete the profile!",
						  "Make sure its not in use by some port.."};
		  JOptionPane.showMessageDialog(applet.getFrame(),msg);
	  }
	  else {
		  if(getElement(vRes,1).length() > 4)
			  JOptionPane.showMessageDialog(applet.getFrame(),getElement(vRes,1));
	  }
	}


    /**
     * A missing key yields "Unsupported" instead of null, so every field filled from the table
     * holds a string; getVoiceProfileSettings compares against this exact text.
     */
    public String getFromHash(Hashtable hash, String key) {
		String str;

		str  = (String) hash.get(key);
		if(str == null) {
			str = "Unsupported";
		}

		return(str);
	}

      public String getSysIP() {
		String str;

		// Takes reply element 2 and returns its first column.
		str=getElement(runCmd("sh -IP SystemIP"),2);
        return(getNthColumn(str,0));
    }


	public String getSysIPTOS() {
		// Takes reply element 1 and returns its third column.
		return(getNthColumn(getElement(runCmd("sh -vo IPTOS"),1),2));
    }

     /**
      * Both lists are cleared, then entries are read until getVoiceNthDialPlan returns false. The
      * first entry's rule and source lines sit at offsets 4 and 5 from index 0, so the index then
      * jumps by 6; later entries are rule/source pairs and it steps by 2. Example: entry one reads
      * elements 4 and 5, entry two reads 6 and 7, entry three reads 8 and 9.
      */
     public void getVoiceDialPlan() {
		int i;
		Vector vRes;
		DialPlanData dpEntry = new DialPlanData();
		boolean getAll;


		applet.wizData.dialPlan.removeAllElements();
		applet.wizData.dialPlanOld.removeAllElements();
        applet.startWait("Getting Dial Plan...");

	  i=0;
	  getAll=true;
	  vRes = runCmd("SHow -VOice ROUte");
	  while(getVoiceNthDialPlan(vRes,i,dpEntry,getAll)) {
		if(getAll) {
			getAll=false;
			i+=6;
		}
		else {
			i+=2;
		}
		// The same entry object goes into both lists, so a change made through one list is visible
		// through the other.
		applet.wizData.dialPlan.addElement(dpEntry);
		applet.wizData.dialPlanOld.addElement(dpEntry);
		// A fresh object is needed so the next pass does not overwrite the entry just stored.
		dpEntry = new DialPlanData();
	  }
      applet.endWait();
 	}


    /**
     * The status code is checked only on the first call, flagged by getAll. Rule columns 0 to 5
     * fill the entry, with columns 1 to 5 passed through getValue. Any exception returns false,
     * which ends the caller's loop; the partly filled entry is then not added.
     */
    public boolean getVoiceNthDialPlan(Vector vRes, int index,
                                       DialPlanData dpEntry, boolean getAll) {
		String srcIP;
		String rule;
		int vCode;

		try {
			if(index >= vRes.size()) {
				return(false);
			}
			if(getAll) {
				vCode = Integer.parseInt(getElement(vRes,0));
				if(vCode >= 400)
					return(false);
				srcIP =getElement(vRes,index+5);
				rule  =getElement(vRes,index+4);
		    	srcIP =srcIP.trim();
			}
			else {
				rule  =getElement(vRes,index);
				srcIP =getElement(vRes,index+1).trim();
			}

		    dpEntry.DialString = getNthColumn(rule,0);
		    dpEntry.ExpLen     = getValue(getNthColumn(rule,1));
		    dpEntry.COS        = getValue(getNthColumn(rule,2));
		    dpEntry.Compression= getValue(getNthColumn(rule,3));
		    dpEntry.DestAddr   = getValue(getNthColumn(rule,4));
		    dpEntry.DigitTran  = getValue(getNthColumn(rule,5));

			// A source of "SystemIP" is stored as an empty string.
			if(srcIP.equals("SystemIP"))
				srcIP="";
			dpEntry.SrcAddr    = srcIP;
		}
		catch(Exception ex) {
			System.out.println("Exception "+ex);
			return(false);
		}
		return(true);

     }


 /**
  * A status of 400 or more returns true and leaves pd unchanged. Each later reply line gives a key
  * in column 2 and a value built from column 4 onward.
  */
 public boolean getVoicePortSettings(String port, PortData pd) {
	   int i;
	   int c;
	   int vCode;
	   String line;
	   String val;
	   String key;
	   String space;


	   applet.startWait("Getting Port Settings...");
	   try {
	     Hashtable<String,String> hash = new Hashtable<String,String>(20);

	     Vector vRes = runCmd("sh !"+port+" -vo conf");
	     vCode = Integer.parseInt(getElement(vRes,0));
		 if(vCode >= 400) {
			 applet.endWait();
		 	return(true);
		 }

		 for(i=1; i < vRes.size(); i++) {
			 line  = getElement(vRes,i);
			 key   = getNthColumn(line,2);

			 // join columns from the 4th on, stopping at the first empty column
		     val   = "";
		     // Columns are appended with a single space before each one after the first. The loop
		     // stops when a column is empty, because the prefixed string is then just " ".
		     // Example: columns 4, 5 and 6 holding "On", "Hold" and "" give "On Hold".
		     c     = 4;
		     space = getNthColumn(line,c);
		     while(!space.equals(" ")) {
		       val   += space;
		       c++;
		       space  = " "+getNthColumn(line,c);
		     }
		     hash.put(key,val);
		 }
          pd.profile        = getFromHash(hash,"ProfileNAME");
          pd.AutoDial       = getFromHash(hash,"AutoDial");
          pd.CallControl    = getFromHash(hash,"CallControl");
          pd.COS            = getFromHash(hash,"ClassOfService");
          pd.ComfortNoise   = getFromHash(hash,"ComfortNoise");
          pd.DialType       = getFromHash(hash,"DialType");
          pd.EMCable        = getFromHash(hash,"EMCable");
          pd.EMSignal       = getFromHash(hash,"EMSignal");
          pd.EMType         = getFromHash(hash,"EMType");
          pd.FAXspeed       = getFromHash(hash,"FAXspeed");
          pd.PhoneNumber    = getFromHash(hash,"PhoneNumber");
          pd.NAme           = getFromHash(hash,"NAme");
          pd.SIGnal         = getFromHash(hash,"SIGnal");
          pd.TrunkGroup     = getFromHash(hash,"GROup");
          pd.VAD            = getFromHash(hash,"VAD");
          pd.VoiceIFtype    = getFromHash(hash,"VoiceIFtype");
	   }
       catch(Exception ex) {
		   applet.endWait();
		   System.out.println("Exception "+ex);
		   return(false);
	   }
       applet.endWait();
       return(true);
  }


	/**
	 * Reply elements 0 to 3 are skipped. A row is kept when column 0 is non-empty and column 4 is
	 * "VOICE". An error status, an exception or an empty result all return null rather than an
	 * empty Vector.
	 */
	public Vector getVoicePorts() {
		String str;
		Vector ports;
		int vCode;

        ports = new Vector(8,5);
        applet.startWait("Getting Port List...");

		try {
			Vector vRes = runCmd("sh -po conf");
			vCode = Integer.parseInt(getElement(vRes,0));

			if(vCode >= 400) {
				applet.endWait();
				return(null);
			}

			for(int i=4; i < vRes.size(); i++) {
				str=getNthColumn(getElement(vRes,i),0);
		        if(!str.equals("") && getNthColumn(getElement(vRes,i),4).equals("VOICE")) {
		          ports.addElement(str);
		        }
		    }
	  }
	  catch(Exception ex) {
		  applet.endWait();
		  System.out.println("Exception "+ex);
		  return(null);
	  }
	  applet.endWait();

	  if(ports.size() > 0) {
		  return(ports);
	  }
	  return(null);
  }



  /**
   * Looks up profName in applet.vProfileNames. A zero-based position at or past numDeviceProfiles
   * marks a built-in country name. Example: with 3 device profiles, "US" at position 3 gives 4 >
   * 3, so it is built by createCountryProfile without querying the router. Every path in the
   * matching branch returns, so reusing i in the inner loop cannot disturb the outer search.
   */
  public boolean getVoiceProfileSettings(String profName, ProfileData pd) {
	  int i;
	  int vCode;
	  String line;
	  String val;
	  String key;
	  String space;
	  int c;
	  int size;

	  size = applet.vProfileNames.size();
	  applet.startWait("Getting Profile Settings...");

	  for(i=0; i < size; i++) {
		  if(((String) applet.vProfileNames.elementAt(i)).equals(profName)) {
			  // entries past the device profiles are built-in country profiles
			  if(i+1> applet.numDeviceProfiles) {
				 ProfileData.createCountryProfile(profName,pd);
				 applet.endWait();
				 return(true);
			  }

			  try {

				  // "default" is read through a temporary profile "dum4" that is added here and
				  // deleted after its settings and tones are read; pd.Name then holds "dum4".
				  if(profName.equals("default")) {
					  profName = "dum4";
					  runCmd("add -voice profile dum4");
				  }
				  pd.Name = profName;
				  Vector vRes = runCmd("sh !"+profName+" -vo ProfileCONFig");
				  vCode = Integer.parseInt(getElement(vRes,0));

				  if(vCode >= 400) {
					  applet.endWait();
					  return(true);
				  }

				   Hashtable<String,String> hash = new Hashtable<String,String>(20);

				   for(i=1; i < vRes.size(); i++) {
						line  = getElement(vRes,i);
						key   = getNthColumn(line,2);

						// join columns from the 4th on, stopping at the first empty column
						val   = "";
						c     = 4;
						space = getNthColumn(line,c);
					    while(!space.equals(" ")) {
					       val   += space;
					       c++;
					       space  = " "+getNthColumn(line,c);
					    }
						hash.put(key,val);
				    }
		            pd.AnswerWait   = getFromHash(hash,"AnswerWait");
		            pd.CallLimit    = getFromHash(hash,"CallLimit");
		            pd.CODec        = getFromHash(hash,"CODec");
		            pd.COMPression  = getFromHash(hash,"COMPression");
		            pd.FaxPlayout   = getFromHash(hash,"FaxPlayout");
		            pd.DtmfDigitON  = getFromHash(hash,"DtmfDigitON");
		            pd.DtmfDigitOFF = getFromHash(hash,"DtmfDigitOFF");
		            pd.COUntry      = getFromHash(hash,"COUntry");

					if(pd.COUntry.equals("Unsupported"))
						pd.COUntry="US";

		            pd.EchoCancel   = getFromHash(hash,"EchoCancel");
		            pd.HangupWait   = getFromHash(hash,"HangupWait");
		            pd.InputLevel   = getFromHash(hash,"InputLevel");
		            pd.InterDigitTime= getFromHash(hash,"InterDigitTime");
		            pd.OutputLevel  = getFromHash(hash,"OutputLevel");
		            pd.PlayOutDelay = getFromHash(hash,"PlayOutDelay");
		            pd.PulseDialIDT = getFromHash(hash,"PulseDialIDT");
		            pd.PulseDialPPS = getFromHash(hash,"PulseDialPPS");
		            pd.RingFreq     = getFromHash(hash,"RingFreq");
		            pd.TermImpedence= getFromHash(hash,"TermIMpedence");
		            pd.SAMpletime   = getFromHash(hash,"SAMpletime");
		            // The cadence text is split on whitespace and parsed as integers in order; a
		            // non-numeric token ends in the catch and returns false.
		            val             = getFromHash(hash,"CADence");
		            StringTokenizer st = new StringTokenizer(val);
		            c = 0;
		            while(st.hasMoreTokens()) {
					  val = st.nextToken();
					  pd.CADence[c++] = Integer.parseInt(val);
			  		}
					// This runs after pd.Name is set, because getVoiceTones builds its commands
					// from that name.
					getVoiceTones(pd);

					if(profName.equals("dum4")) {
						runCmd("delete -voice profile dum4");
					}
					applet.endWait();
					return(true);
				  }
				  catch(Exception ex) {
					  System.out.println("Exception "+ex);
					  applet.endWait();
					  return(false);
				  }
			  }
		  }
		  // Reached only when profName is not in the list.
		  applet.endWait();
 		  return(false);
  }


	public Vector getVoiceProfiles() {
		String str;
		Vector profiles;
		int vCode;

		profiles = new Vector(8,5);

		try {
    	    applet.startWait("Getting Profile List...");
			Vector vRes = runCmd("sh -vo pro");
			vCode = Integer.parseInt(getElement(vRes,0));

			if(vCode < 400) {
				for(int i=4; i < vRes.size(); i++) {
					str=getNthColumn(getElement(vRes,i),0);
			        if(!str.equals("")) {
			          profiles.addElement(str);
			    	}

		       }
			}

	  	   // The count is taken before the country names are appended, so device profiles always
	  	   // come first and country names follow. getVoiceProfileSettings depends on that order.
	  	   // With an error status the count is 0 and only the 13 country names are returned.
	  	   applet.numDeviceProfiles = profiles.size();
			   System.out.println("num dev profs = "+applet.numDeviceProfiles);
		   /* default country profiles */
		   profiles.addElement("US");
		   profiles.addElement("Canada");
		   profiles.addElement("Europe");
		   profiles.addElement("Australia");
		   profiles.addElement("NewZealand");
		   profiles.addElement("Japan");
		   profiles.addElement("China");
		   profiles.addElement("France");
		   profiles.addElement("Germany");
		   profiles.addElement("India");
		   profiles.addElement("Mexico");
		   profiles.addElement("Sweden");
		   profiles.addElement("UK");

	  	   applet.endWait();
	  }
	  catch(Exception ex) {
		  applet.endWait();
		  System.out.println("Exception "+ex);
		  return(null);
	  }

	  return(profiles);
  }


  /**
   * Reply elements 1 to 10 fill pd.tones[0] to pd.tones[9], with the tone name from column 5 and
   * the step count from column 7. Each tone's steps are then queried by name, starting at element
   * 3 of that reply. Up to six step slots are filled, and slots past the step count are zeroed.
   * Example: a step count of 2 reads elements 3 and 4 and zeroes slots 2 to 5. A failed step query
   * leaves that tone's arrays as they were, and a failed first query returns true with no change.
   */
  public boolean getVoiceTones(ProfileData pd) {
	  String str;
	  int s,i;
	  int vCode;


    try {
      String cmd = "sh !"+pd.Name+" -vo tones";
	  Vector vRes = runCmd(cmd);
	  vCode = Integer.parseInt(getElement(vRes,0));

	  if(vCode < 400) {
		  for(s=1; s < 11; s++) {
		    str=getElement(vRes,s);
		    pd.tones[s-1].name  = getNthColumn(str,5);
		    pd.tones[s-1].numst = Integer.parseInt(getNthColumn(str,7));
		    Vector vSteps = runCmd("sh !"+pd.Name+" -vo st "+pd.tones[s-1].name);
	  	    vCode = Integer.parseInt(getElement(vSteps,0));
		    if(vCode < 400) {
		      for(i=0; i < 6; i++) {
		        if(i < pd.tones[s-1].numst) {
		          str = getElement(vSteps,i+3);
		          pd.tones[s-1].dur[i]  = Integer.parseInt(getNthColumn(str,0));
		          pd.tones[s-1].freq1[i]= Integer.parseInt(getNthColumn(str,1));
		          pd.tones[s-1].amp1[i] = Integer.parseInt(getNthColumn(str,2));
		          pd.tones[s-1].freq2[i]= Integer.parseInt(getNthColumn(str,3));
		          pd.tones[s-1].amp2[i] = Integer.parseInt(getNthColumn(str,4));
		     	}
		     	else {
		          pd.tones[s-1].dur[i]  = 0;
		          pd.tones[s-1].freq1[i]= 0;
		          pd.tones[s-1].amp1[i] = 0;
		          pd.tones[s-1].freq2[i]= 0;
		          pd.tones[s-1].amp2[i] = 0;
		     	}
		      }
		    }
		  }
		}
		return(true);
    }
    catch(Exception ex) {
		System.out.println("Exception "+ex);
		return(false);
	}
}

}
