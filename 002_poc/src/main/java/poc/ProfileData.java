/*
 * Holds one named set of line settings as strings, plus an eight-entry cadence and ten tone
 * definitions, and fills them with defaults when it is built. createCountryProfile then overwrites
 * the country field and, for recognised country names, the codec and some tones in place. isEqual
 * compares sixteen of the string settings and makeCopy transfers settings from another profile;
 * neither touches Name or isTBWProf. makeCopy shares the tone and cadence arrays instead of
 * copying them. After a copy, calling createCountryProfile on either profile therefore changes the
 * tones the other one sees.
 */
package poc;

class ProfileData {
     String COUntry;
     String DtmfDigitON;
     String DtmfDigitOFF;
     String InputLevel;
     String OutputLevel;
     String EchoCancel;
     String CODec;
     String COMPression;
     String SAMpletime;
     String DelayStartT;
     String ClearWaitT;
     String FaxPlayout;
     String InterDigitTime;
     String FirstDigitTime;
     String PlayOutDelay;
     String PulseDialPPS;
     String PulseDialIDT;
     String RingFreq;
     String CallLimit;
     String AnswerWait;
     String HangupWait;
     String WinkSigD;
     String WinkPulseDD;
     String WinkWaitD;
     String TermImpedence;
     /**
      * Eight cadence values; the constructor fills three 20/40 pairs followed by two zeros, and
      * makeCopy shares this array between profiles.
      */
     int[] CADence = new int[8];
     /**
      * Ten tone slots whose order the constructor fixes (0 BUsy, 1 RingBack, 2 CONgestion, 3
      * DialTone, 4 DialToneTwo, 5 OutOfService ... 9 OffhookAlert); createCountryProfile edits
      * slots by index, so reordering them would change which tone each preset touches.
      */
     Tones[] tones = new Tones[10];
     String Name;
     /**
      * Set only by the constructor; isEqual and makeCopy both leave it out.
      */
     boolean isTBWProf;

    /**
     * tbw becomes isTBWProf. Every other default is the US set with Mulaw.
     */
    public ProfileData(String name,boolean tbw) {
        Name=name;
        isTBWProf=tbw;
        CODec="Mulaw";
        COMPression="G711 G729A G711";
        FaxPlayout="200";
        DtmfDigitON="50";
        DtmfDigitOFF="50";
        COUntry="US";
        EchoCancel="16";
        InputLevel="0";
        InterDigitTime="10";
        OutputLevel="0";
        PlayOutDelay="30";
        PulseDialIDT="700";
        PulseDialPPS="10";
        RingFreq="25";
        TermImpedence="600";
        SAMpletime="10";
        AnswerWait="0";
        HangupWait="0";
        CallLimit="0";
        // These two start as empty strings rather than null, so the equals calls in isEqual work
        // on them; WinkSigD, WinkPulseDD, WinkWaitD and FirstDigitTime get no default and stay
        // null.
        ClearWaitT="";
        DelayStartT="";
        CADence[0]=20;
        CADence[1]=40;
        CADence[2]=20;
        CADence[3]=40;
        CADence[4]=20;
        CADence[5]=40;
        CADence[6]=0;
        CADence[7]=0;
        // Each slot needs its own Tones object before setSubTone can write into it. numst says how
        // many of the six step slots are used: for BUsy, step 0 mixes 480 and 620 at -240 each for
        // 500, and step 1 has zero frequencies and amplitudes for 500.
        tones[0]=new Tones();
        tones[0].name="BUsy";
        tones[0].numst=2;
        tones[0].setSubTone(0,480,-240,620,-240,500);
        tones[0].setSubTone(1,0,0,0,0,500);
        tones[1]=new Tones();
        tones[1].name="RingBack";
        tones[1].numst=2;
        tones[1].setSubTone(0,440,-190,480,-190,1000);
        tones[1].setSubTone(1,0,0,0,0,3000);
        tones[2]=new Tones();
        tones[2].name="CONgestion";
        tones[2].numst=2;
        tones[2].setSubTone(0,480,-240,620,-240,250);
        tones[2].setSubTone(1,0,0,0,0,250);   
        tones[3]=new Tones();
        tones[3].name="DialTone";
        tones[3].numst=1;
        // Both dial tones are a single step whose duration is -1, where every other tone here uses
        // positive durations.
        tones[3].setSubTone(0,350,-130,440,-130,-1);
        tones[4]=new Tones();
        tones[4].name="DialToneTwo";
        tones[4].numst=1;
        tones[4].setSubTone(0,350,-130,440,-130,-1);
        tones[5]=new Tones();
        tones[5].name="OutOfService";
        tones[5].numst=2;
        // Single-frequency steps put 0 in the second frequency and amplitude.
        tones[5].setSubTone(0,950,-130,0,0,330);
        tones[5].setSubTone(1,1400,-130,0,0,330);
        tones[6]=new Tones();
        tones[6].name="AddressAck";
        tones[6].numst=2;
        tones[6].setSubTone(0,600,-240,0,0,125);
        tones[6].setSubTone(1,0,0,0,0,125);
        tones[7]=new Tones();
        tones[7].name="DISconnect";
        tones[7].numst=2;
        tones[7].setSubTone(0,480,-240,620,-240,250);
        tones[7].setSubTone(1,0,0,0,0,250);
        tones[8]=new Tones();
        tones[8].name="OffhookNotice";
        tones[8].numst=2;
        tones[8].setSubTone(0,1400,-130,2600,-130,10);
        tones[8].setSubTone(1,0,0,0,0,10);
        tones[9]=new Tones();
        tones[9].name="OffhookAlert";
        tones[9].numst=2;
        tones[9].setSubTone(0,1400,30,2600,30,10);
        tones[9].setSubTone(1,0,0,0,0,10);
    }

  /**
   * Sets the country field and then matches ctry exactly and case-sensitively with equals; a null
   * ctry is stored and then throws NullPointerException. The names are distinct, so at most one
   * block runs, and an unrecognised name changes only COUntry. Nothing is reset first: tones,
   * codec and levels that a block does not set keep whatever values pd already had, not the
   * constructor defaults.
   */
  public static void createCountryProfile(String ctry,ProfileData pd) {
      pd.COUntry=ctry;
      // "default" restores only the three level fields; codec and tones are left as they are.
      if (ctry.equals("default")) {
          pd.EchoCancel="16";
          pd.InputLevel="0";
          pd.OutputLevel="0";
      }
      // Canada keeps the codec and rewrites tones 0 to 4 with the constructor values, except that
      // the RingBack steps become 2000 and 4000 instead of 1000 and 3000.
      if (ctry.equals("Canada")) {
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,480,-240,620,-240,500);
          pd.tones[0].setSubTone(1,0,0,0,0,500);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,440,-190,480,-190,2000);
          pd.tones[1].setSubTone(1,0,0,0,0,4000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,480,-240,620,-240,250);
          pd.tones[2].setSubTone(1,0,0,0,0,250);   
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,350,-130,440,-130,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,350,-130,440,-130,-1);
      }
      // Japan uses single-frequency 400 tones and keeps the codec; DialToneTwo grows from one step
      // to two steps of 125 each.
      if (ctry.equals("Japan")) {
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,400,-240,0,0,500);
          pd.tones[0].setSubTone(1,0,0,0,0,500);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,400,-190,0,0,1000);
          pd.tones[1].setSubTone(1,0,0,0,0,2000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,400,-240,0,0,500);
          pd.tones[2].setSubTone(1,0,0,0,0,500);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,400,-130,0,0,-1);
          pd.tones[4].numst=2;
          pd.tones[4].setSubTone(0,400,-130,0,0,125);
          pd.tones[4].setSubTone(1,0,0,0,0,125);
      }
      // India switches the codec to Alaw and leaves CONgestion alone. OutOfService drops to one
      // step, so the step-1 values from earlier stay in its arrays past numst.
      if (ctry.equals("India")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,400,-240,0,0,750);
          pd.tones[0].setSubTone(1,0,0,0,0,750);  
          pd.tones[1].numst=4;
          pd.tones[1].setSubTone(0,400,-190,0,0,400);
          pd.tones[1].setSubTone(1,0,0,0,0,200);
          pd.tones[1].setSubTone(2,400,-190,0,0,400);
          pd.tones[1].setSubTone(3,0,0,0,0,2000);  
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,400,-130,25,-130,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,50,-130,0,0,-1);
          pd.tones[5].numst=1;
          pd.tones[5].setSubTone(0,400,0,0,0,-1);
      }
      // Sweden gives OutOfService four steps: 950, 1400 and 1800 at 333 each, then a 1000 step of
      // zeros.
      if (ctry.equals("Sweden")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,425,-240,0,0,250);
          pd.tones[0].setSubTone(1,0,0,0,0,250);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,425,-190,0,0,1000);
          pd.tones[1].setSubTone(1,0,0,0,0,5000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,425,-240,0,0,250);
          pd.tones[2].setSubTone(1,0,0,0,0,750);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,425,-130,0,0,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,425,-130,0,0,-1);
          pd.tones[5].numst=4;
          pd.tones[5].setSubTone(0,950,-130,0,0,333);
          pd.tones[5].setSubTone(1,1400,-130,0,0,333);
          pd.tones[5].setSubTone(2,1800,-130,0,0,333);
          pd.tones[5].setSubTone(3,0,0,0,0,1000);
      }
      if (ctry.equals("France")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,440,-240,0,0,500);
          pd.tones[0].setSubTone(1,0,0,0,0,500);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,440,-190,0,0,1500);
          pd.tones[1].setSubTone(1,0,0,0,0,3500); 
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,330,-130,440,-130,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,330,-130,440,-130,-1);
      }
      if (ctry.equals("Germany")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,425,-240,0,0,480);
          pd.tones[0].setSubTone(1,0,0,0,0,480);
          // Germany's RingBack uses all six step slots, the size of the Tones arrays; a seventh
          // setSubTone index would throw ArrayIndexOutOfBoundsException.
          pd.tones[1].numst=6;
          pd.tones[1].setSubTone(0,425,-190,0,0,250);
          pd.tones[1].setSubTone(1,0,0,0,0,4000);
          pd.tones[1].setSubTone(2,425,-190,0,0,1000);
          pd.tones[1].setSubTone(3,0,0,0,0,4000);
          pd.tones[1].setSubTone(4,425,-190,0,0,1000);
          pd.tones[1].setSubTone(5,0,0,0,0,4000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,425,-240,0,0,240);
          pd.tones[2].setSubTone(1,0,0,0,0,240);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,425,-130,0,0,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,425,-130,400,-130,-1);
          pd.tones[5].numst=4;
          pd.tones[5].setSubTone(0,900,-130,0,0,333);
          pd.tones[5].setSubTone(1,1400,-130,0,0,333);
          pd.tones[5].setSubTone(2,1800,-130,0,0,333);
          pd.tones[5].setSubTone(3,0,0,0,0,1000);
      }
      // The UK turns CONgestion into four steps (400 on for 400, off 350, on 225, off 525) and
      // makes OutOfService one continuous-duration step.
      if (ctry.equals("UK")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,400,-240,0,0,375);
          pd.tones[0].setSubTone(1,0,0,0,0,375);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,400,-190,450,-190,400);
          pd.tones[1].setSubTone(1,0,0,0,0,200);
          pd.tones[2].numst=4;
          pd.tones[2].setSubTone(0,400,-240,0,0,400);
          pd.tones[2].setSubTone(1,0,0,0,0,350);
          pd.tones[2].setSubTone(2,400,-240,0,0,225);
          pd.tones[2].setSubTone(3,0,0,0,0,525);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,350,-130,440,-130,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,350,-130,440,-130,-1);
          pd.tones[5].numst=1;
          pd.tones[5].setSubTone(0,400,-130,0,0,-1);
      }
      if (ctry.equals("China")) {
          pd.CODec="Alaw";
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,450,-240,0,0,350);
          pd.tones[0].setSubTone(1,0,0,0,0,350);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,450,-190,0,0,1000);
          pd.tones[1].setSubTone(1,0,0,0,0,4000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,450,-240,0,0,700);
          pd.tones[2].setSubTone(1,0,0,0,0,700);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,450,-130,0,0,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,450,-130,0,0,-1);
          pd.tones[5].numst=4;
          pd.tones[5].setSubTone(0,450,-130,0,0,100);
          pd.tones[5].setSubTone(1,0,0,0,0,100);
          pd.tones[5].setSubTone(2,450,-130,0,0,400);
          pd.tones[5].setSubTone(3,0,0,0,0,400);
      }
      // Mexico, like Canada and Japan, leaves the codec unchanged, so it keeps whatever pd held
      // before.
      if (ctry.equals("Mexico")) {
          pd.tones[0].numst=2;
          pd.tones[0].setSubTone(0,425,-240,0,0,250);
          pd.tones[0].setSubTone(1,0,0,0,0,250);
          pd.tones[1].numst=2;
          pd.tones[1].setSubTone(0,425,-190,0,0,1000);
          pd.tones[1].setSubTone(1,0,0,0,0,4000);
          pd.tones[2].numst=2;
          pd.tones[2].setSubTone(0,425,-240,0,0,250);
          pd.tones[2].setSubTone(1,0,0,0,0,250);
          pd.tones[3].numst=1;
          pd.tones[3].setSubTone(0,425,-130,0,0,-1);
          pd.tones[4].numst=1;
          pd.tones[4].setSubTone(0,425,-130,0,0,-1);
          pd.tones[5].numst=4;
          pd.tones[5].setSubTone(0,425,-130,0,0,500);
          pd.tones[5].setSubTone(1,0,0,0,0,170);
          pd.tones[5].setSubTone(2,425,-130,0,0,170);
          pd.tones[5].setSubTone(3,0,0,0,0,170);
      }
  }
  /**
   * Profiles count as equal when sixteen string fields match by String.equals. Tones, cadence and
   * the timing fields such as InterDigitTime and PlayOutDelay are not compared, so profiles that
   * differ only there still return true. A null field on this side throws; a null field in pg only
   * gives false.
   */
  public boolean isEqual(ProfileData pg) {
      if (InputLevel.equals(pg.InputLevel) && OutputLevel.equals(pg.OutputLevel) && COUntry.equals(pg.COUntry) && EchoCancel.equals(pg.EchoCancel) && CODec.equals(pg.CODec) && COMPression.equals(pg.COMPression) && RingFreq.equals(pg.RingFreq) && TermImpedence.equals(pg.TermImpedence) && AnswerWait.equals(pg.AnswerWait) && CallLimit.equals(pg.CallLimit) && ClearWaitT.equals(pg.ClearWaitT) &&  DelayStartT.equals(pg.DelayStartT) && FaxPlayout.equals(pg.FaxPlayout) && DtmfDigitON.equals(pg.DtmfDigitON) && DtmfDigitOFF.equals(pg.DtmfDigitOFF) && HangupWait.equals(pg.HangupWait))
          return true;
      else
          return false;
  }
  /**
   * Copies twenty-four string fields from pg; Name, isTBWProf and FirstDigitTime keep this
   * profile's values. The strings are immutable, so sharing them is harmless.
   */
  public void makeCopy(ProfileData pg) {
      COUntry=pg.COUntry;
      EchoCancel=pg.EchoCancel;
      InputLevel=pg.InputLevel;
      OutputLevel=pg.OutputLevel;
      CODec=pg.CODec;
      COMPression=pg.COMPression;
      RingFreq=pg.RingFreq;
      TermImpedence=pg.TermImpedence;
      AnswerWait=pg.AnswerWait;
      CallLimit=pg.CallLimit;
      ClearWaitT=pg.ClearWaitT;
      DelayStartT=pg.DelayStartT;
      FaxPlayout=pg.FaxPlayout;
      DtmfDigitON=pg.DtmfDigitON;
      DtmfDigitOFF=pg.DtmfDigitOFF;
      HangupWait=pg.HangupWait;
      InterDigitTime=pg.InterDigitTime;
      PlayOutDelay=pg.PlayOutDelay;
      PulseDialIDT=pg.PulseDialIDT;
      PulseDialPPS=pg.PulseDialPPS;
      WinkSigD=pg.WinkSigD;
      WinkPulseDD=pg.WinkPulseDD;
      WinkWaitD=pg.WinkWaitD;
      SAMpletime=pg.SAMpletime;
      // The arrays are assigned by reference, so afterwards both profiles use the same Tones
      // objects and cadence array.
      tones=pg.tones;
      CADence=pg.CADence;
  }
}
