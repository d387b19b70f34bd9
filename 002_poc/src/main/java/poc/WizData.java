/*
 * Turns port, profile and dial-plan settings into lists of "<panel>:::<command>" strings, and
 * keeps the applet's port and profile name lists free of repeats. Each generate method clears its
 * own shared Vector field, refills it and returns that same instance, so calling the method again
 * replaces what an earlier caller holds. Port output depends on applet.curPort's interface type.
 * Profile output depends on where the name sits in applet.vProfileNames relative to
 * applet.numDeviceProfiles. searchProfile loads stored settings through applet.httphandler.
 */
package poc;

import java.util.Vector;

public class WizData
{
	public 	Vector	config		=	new	Vector(20,5);
	public	Vector	profConfig	=	new	Vector(20,5);
	public	Vector	dialPlanConfig	=	new	Vector(5,5);
	public	Vector	dialPlanOld	=	new	Vector(5,5);
	public	Vector	dialPlan	=	new	Vector(5,5);
	/**
	 * SysIP and IPTOS become the two SETDefault lines placed between the route deletions and the
	 * route additions of every dial-plan configuration.
	 */
	String	SysIP	=	"0.0.0.0";
	String	IPTOS	=	"%B0";
	AppletMain  applet;	
	public WizData(AppletMain  a)
	{
		applet	=	a;
		System.out.println("creating default data");
	}
	/**
	 * Scans every name without stopping at the first match and appends the port name only if no
	 * equal name exists, so adding "b" to [a, b] leaves the list unchanged; the result is true
	 * whether or not the name was added.
	 */
	public	boolean addPort(PortData	newData)
	{
		boolean	found	=	false;
		int	size	=	applet.vPortNames.size();
		for(int i=0;i < size; i++)
		{
			String	pname	=	(String)applet.vPortNames.elementAt(i);
			if(pname.equals(newData.Name))
			{
				System.out.println("found old port of same name= "+pname);
				found	=	true;
			}
		}
		System.out.println("Adding a new port name= "+newData.Name);
		if(!found)
		{
			applet.vPortNames.addElement(newData.Name);
		}
		return	true;
	}
	/**
	 * Same rule as addPort, applied to the applet's profile names.
	 */
	public	boolean addProfile(ProfileData	newData)
	{
		boolean	found	=	false;
		int	size	=	applet.vProfileNames.size();
		for(int i=0;i < size; i++)
		{
			String	pname	=	(String)applet.vProfileNames.elementAt(i);
			if(pname.equals(newData.Name))
			{
				System.out.println("Found old profile of same name= "+pname);
				found	=	true;
			}
		}
		System.out.println("Adding a new profile name= "+newData.Name);
		if(!found)
		{
			applet.vProfileNames.addElement(newData.Name);
		}
		return	true;
	}
	/**
	 * The E and FXO checks read applet.curPort rather than data and are independent of each other,
	 * so a type starting "E" adds the three EM lines and one starting "FXO" adds the SIGnal line.
	 * Optional string fields are skipped when equal to ""; a null field throws from equals.
	 */
	public	Vector	generateConfiguration(PortData	data, boolean	isNew)
	{
		// each entry is "<panel>:::<command>"; a command starting with # is a comment
		config.removeAllElements();
		config.addElement(":::#Configuration for port="+data.Name);
		config.addElement("PanelGetProfileName:::SETDefault !"+data.Name+" -VOice ProfileNAME = "+data.profile);
		config.addElement("PanelGetDialType:::SETDefault !"+data.Name+" -VOice DialType = "+data.DialType);
		if(applet.curPort.VoiceIFtype.startsWith("E"))
		{
			config.addElement("PanelGetEMCable:::SETDefault !"+data.Name+" -VOice EMCable = "+data.EMCable);
			config.addElement("PanelGetEMSignal:::SETDefault !"+data.Name+" -VOice EMSignal = "+data.EMSignal);
			config.addElement("PanelGetEMType:::SETDefault !"+data.Name+" -VOice EMType = "+data.EMType);
		}
		if(applet.curPort.VoiceIFtype.startsWith("FXO"))
			config.addElement("PanelGetSignal:::SETDefault !"+data.Name+" -VOice SIGnal = "+data.SIGnal);
		if(!data.TrunkGroup.equals(""))
		config.addElement("PanelGetTrunkGroup:::SETDefault !"+data.Name+" -VOice GROup = "+data.TrunkGroup);
		if(!data.PhoneNumber.equals(""))
		config.addElement("PanelGetPhoneNumber:::SETDefault !"+data.Name+" -VOice PhoneNumber = "+data.PhoneNumber);
		if(!data.NAme.equals(""))
		config.addElement("PanelGetNAme:::SETDefault !"+data.Name+" -VOice NAme = \""+data.NAme+"\"");
		config.addElement("PanelGetFAXspeed:::SETDefault !"+data.Name+" -VOice FAXspeed = "+data.FAXspeed);
		if(!data.AutoDial.equals(""))
		config.addElement("PanelGetAutoDial:::SETDefault !"+data.Name+" -VOice AutoDial = "+data.AutoDial);
		config.addElement("PanelGetCallControl:::SETDefault !"+data.Name+" -VOice CallControl = "+data.CallControl);
		config.addElement("PanelGetCOS:::SETDefault !"+data.Name+" -VOice COS = "+data.COS);
		config.addElement("PanelGetComfortNoise:::SETDefault !"+data.Name+" -VOice ComfortNoise = "+data.ComfortNoise);
		config.addElement("PanelGetVAD:::SETDefault !"+data.Name+" -VOice VAD = "+data.VAD);
		// Port control is enabled only after all voice settings have been listed.
		config.addElement(":::SETDefault !"+data.Name+" -POrt CONTrol=Enable");
		return	config;
	}
	public	Vector	generateDialPlanConfiguration(Vector	dialPl, boolean isNew)
	{
		// Output order is the deletions of routes held in dialPlanOld, then SysIP and IPTOS, then
		// additions from dialPl; entries with an empty DialString or DestAddr are skipped in both
		// lists.
		dialPlanConfig.removeAllElements();
		int	size	=	dialPlanOld.size();
		for(int i=0;i< size; i++)
		{
			DialPlanData	data	=	(DialPlanData)dialPlanOld.elementAt(i);
			if(!data.DialString.equals("")&&!data.DestAddr.equals(""))
			{
				String	str	=	":::DELete -VOice ROUte "+data.DialString+" "+data.DestAddr+" ";
				System.out.println("one diap plan = "+str);
				dialPlanConfig.addElement(str);
			}
		}
		size	=	dialPl.size();
		dialPlanConfig.addElement("PanelGetDialPlan:::SETDefault -IP SysIP = "+SysIP);
		dialPlanConfig.addElement("PanelGetDialPlan:::SETDefault -VOice IPTOS = "+IPTOS);
		for(int i=0;i< size; i++)
		{
			DialPlanData	data	=	(DialPlanData)dialPl.elementAt(i);
			if(!data.DialString.equals("")&&!data.DestAddr.equals(""))
			{
				// Options are appended in a fixed order, each followed by a space. For example,
				// DialString "5", DestAddr "X" and ExpLen "4", with the other options empty, give
				// "PanelGetDialPlan:::Add -VOice ROUte 5 X ExpLen=4 ".
				String	str	=	"PanelGetDialPlan:::Add -VOice ROUte "+data.DialString+" "+data.DestAddr+" ";
				if(!data.ExpLen.equals(""))
				{
					str	+= "ExpLen="+data.ExpLen+" ";
				}
				if(!data.DigitTran.equals(""))
				{
					str	+= "DigitTran="+data.DigitTran+" ";
				}
				if(!data.COS.equals(""))
				{
					str	+= "COS="+data.COS+" ";
				}
				if(!data.Compression.equals(""))
				{
					str	+= "COMPression="+data.Compression+" ";
				}
				if(!data.SrcAddr.equals(""))
				{
					// SRCipaddr is the last option and gets no trailing space.
					str	+= "SRCipaddr="+data.SrcAddr;
				}
				System.out.println("one diap plan = "+str);
				dialPlanConfig.addElement(str);
			}
		}
		return	dialPlanConfig;
	}
	/**
	 * index is the 1-based position of the name in vProfileNames, or 0 when the name is absent.
	 * With numDeviceProfiles 2 and names [p1, p2, p3], "p2" (index 2) gets only SETDefault lines,
	 * while "p3" (index 3) and an unlisted name also get an ADD line first. With remove set, only
	 * names taking that branch produce a Delete line and an early return; other names fall through
	 * to the SETDefault lines.
	 */
	public	Vector	generateProfileConfiguration(ProfileData	data, boolean	remove)
	{
	int	size=0;
	int	index=0;
	boolean	found	=	false;
	size	=	applet.vProfileNames.size();
	for(int i=0;i < size; i++)
	{
		String	pname	=	(String)applet.vProfileNames.elementAt(i);
		if(pname.equals(data.Name))
		{
			System.out.println("Found old profile of same name= "+pname);
			found	=	true;
			index	= i+1;
			break;
		}
	}
	profConfig.removeAllElements();
	profConfig.addElement(":::#Configuration for the profile="+data.Name);
	// profiles beyond the device's own ones must be added (or deleted) explicitly
	if(!found	||	index > applet.numDeviceProfiles )
	{
		if(!remove)
			profConfig.addElement("PanelGetNewProfileName:::ADD -VOice PROfile "+data.Name);
		else
		{
			profConfig.addElement("PanelGetNewProfileName:::Delete -VOice PROfile "+data.Name);
			return	profConfig;
		}
	}
	profConfig.addElement("CanBeAnyString:::SETDefault !"+data.Name+" -VOice COUntry = "+data.COUntry);
	profConfig.addElement("PanelGetEchoCancel:::SETDefault !"+data.Name+" -VOice EchoCancel = "+data.EchoCancel);
	profConfig.addElement("PanelGetCODec:::SETDefault !"+data.Name+" -VOice CODec = "+data.CODec);
	profConfig.addElement("PanelGetCOMPression:::SETDefault !"+data.Name+" -VOice COMPression = "+data.COMPression);
	profConfig.addElement("PanelGetSampleTime:::SETDefault !"+data.Name+" -VOice SAMpletime = "+data.SAMpletime);
	profConfig.addElement("PanelGetInputLevel:::SETDefault !"+data.Name+" -VOice InputLevel = "+data.InputLevel);
	profConfig.addElement("PanelGetOutputLevel:::SETDefault !"+data.Name+" -VOice OutputLevel = "+data.OutputLevel);
	profConfig.addElement("PanelGetRingFreq:::SETDefault !"+data.Name+" -VOice RingFreq = "+data.RingFreq);
	profConfig.addElement("PanelGetTermImpedence:::SETDefault !"+data.Name+" -VOice TermIMpedence = "+data.TermImpedence);
	profConfig.addElement("PanelGetTimers1:::SETDefault !"+data.Name+" -VOice AnswerWait = "+data.AnswerWait);
	profConfig.addElement("PanelGetTimers1:::SETDefault !"+data.Name+" -VOice CallLimit = "+data.CallLimit);
	profConfig.addElement("PanelGetTimers1:::SETDefault !"+data.Name+" -VOice DtmfDigitON = "+data.DtmfDigitON);
	profConfig.addElement("PanelGetTimers1:::SETDefault !"+data.Name+" -VOice DtmfDigitOFF = "+data.DtmfDigitOFF);
	profConfig.addElement("PanelGetTimers1:::SETDefault !"+data.Name+" -VOice HangupWait = "+data.HangupWait);
	profConfig.addElement("PanelGetTimers2:::SETDefault !"+data.Name+" -VOice InterDigitTime = "+data.InterDigitTime);
	profConfig.addElement("PanelGetTimers2:::SETDefault !"+data.Name+" -VOice PlayOutDelay = "+data.PlayOutDelay);
	profConfig.addElement("PanelGetTimers2:::SETDefault !"+data.Name+" -VOice PulseDialIDT = "+data.PulseDialIDT);
	profConfig.addElement("PanelGetTimers2:::SETDefault !"+data.Name+" -VOice PulseDialPPS = "+data.PulseDialPPS);
	profConfig.addElement("PanelGetTimers2:::SETDefault !"+data.Name+" -VOice FaxPlayout = "+data.FaxPlayout);
	// CADence must hold at least eight entries; they are written in order, separated by spaces.
	profConfig.addElement("PanelGetCADence:::SETDefault !"+data.Name+" -VOice CADence = "
		+data.CADence[0]+" "+data.CADence[1]+" "+data.CADence[2]+" "+data.CADence[3]+
		" "+data.CADence[4]+" "+data.CADence[5]+" "+data.CADence[6]+" "+data.CADence[7]);
	// data.tones must hold ten non-null entries. Each tone writes one header line with numst, then
	// numst SubTones lines numbered from 1, so numst 2 gives three lines. Its dur, freq1, amp1,
	// freq2 and amp2 arrays each need at least numst entries.
	for(int i=0;i<10;i++)
	{
		Tones	tone	=	 data.tones[i];
		profConfig.addElement("PanelGetTONes:::SETDefault !"+data.Name+" -VOice TONes = "
			+tone.name+" "+tone.numst);
		for(int j=0;j< tone.numst;j++)
		{
			profConfig.addElement("PanelGetTONes:::SETDefault !"+data.Name+" -VOice SubTones = "
						+tone.name+" "+(j+1)+" "+tone.dur[j]+" "+tone.freq1[j]+
						" "+tone.amp1[j]+" "+tone.freq2[j]+" "+tone.amp2[j]);
		}
	}
	return	profConfig;
}

	/**
	 * Returns a new ProfileData for the first matching name whose settings getVoiceProfileSettings
	 * loads successfully. If loading fails, the scan continues with later names, and null is
	 * returned when nothing matches or every load fails.
	 */
	public	ProfileData searchProfile(String	profName)
	{
		int	size	=	applet.vProfileNames.size();
		for(int i=0;i < size; i++)
		{
			String	pname	=	(String)applet.vProfileNames.elementAt(i);
			if(pname.equals(profName))
			{
				System.out.println("Found an old matching profile = "+pname);
				ProfileData	profData	=	new ProfileData("", true);
				if(applet.httphandler.getVoiceProfileSettings(pname, profData))
				{
					return	profData;	
				}
			}
		}
		return	null;
	}
}
