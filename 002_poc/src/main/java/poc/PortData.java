/*
 * Mutable record of one voice port's settings, all held as strings. The constructor fills each
 * field with a default, isEqual compares the settings of two ports, and makeCopy copies another
 * port into this one field by field.
 */
package poc;

class PortData {
  String Name ;

  String VoiceIFtype; // one of: FXS,FXO,EMI,EMII,EMV

  String DialType;

  String EMCable;

  String EMSignal;
  String EMType;

  String SIGnal;

  String TrunkGroup;

  String PhoneNumber;

  String NAme;

  String FAXspeed;

  String AutoDial;

  String CallControl;
  String COS;
  String ComfortNoise;
  String VAD; // one of : Enable;Disable

  /**
   * Every field that isEqual compares gets a non-null default here, which it needs because it
   * calls equals on this object's fields; IsGateway does not change any default.
   */
  public PortData(String CName,boolean IsGateway){
    Name=CName;
    AutoDial = "";
    CallControl = "Twoway";
    COS = "0";
    ComfortNoise = "-1000";
    DialType = "Dtmf";
    EMCable = "2";
    EMSignal = "Winkstart";
    EMType = "EMII";
    FAXspeed="0";
    PhoneNumber = "";
    NAme = "";
    SIGnal = "LoopStart";
    TrunkGroup = "";
    VAD = "Enable";
    VoiceIFtype = "FXS";
  }

  /**
   * The profile name stays "default" unless makeCopy takes another one.
   */
  String profile = "default";

  /**
   * Every setting is compared except Name and profile, so two ports with different names but the
   * same settings count as equal.
   */
  public boolean isEqual(PortData p){
    if(VoiceIFtype.equals(p.VoiceIFtype)&&DialType.equals(p.DialType)&&EMCable.equals(p.EMCable)
      &&EMSignal.equals(p.EMSignal)&&EMType.equals(p.EMType)
      &&SIGnal.equals(p.SIGnal)&&TrunkGroup.equals(p.TrunkGroup)
      &&PhoneNumber.equals(p.PhoneNumber)&&NAme.equals(p.NAme)&&FAXspeed.equals(p.FAXspeed)
      &&AutoDial.equals(p.AutoDial)&&CallControl.equals(p.CallControl)&&COS.equals(p.COS)
      &&ComfortNoise.equals(p.ComfortNoise)&&VAD.equals(p.VAD))
      return true;
    else return false;
  }

  /**
   * All fields are copied, including Name and profile; Strings cannot change, so later edits to
   * either port do not affect the other.
   */
  public void makeCopy(PortData p){
    Name=p.Name;
    VoiceIFtype=p.VoiceIFtype;
    DialType=p.DialType;
    profile=p.profile;
    EMCable=p.EMCable;
    EMSignal=p.EMSignal;
    EMType=p.EMType;
    SIGnal=p.SIGnal;

    TrunkGroup=p.TrunkGroup;

    PhoneNumber=p.PhoneNumber;
    NAme=p.NAme;
    FAXspeed=p.FAXspeed;
    AutoDial=p.AutoDial;
    CallControl=p.CallControl;
    COS=p.COS;
    ComfortNoise=p.ComfortNoise;
    VAD=p.VAD;
  }
}
