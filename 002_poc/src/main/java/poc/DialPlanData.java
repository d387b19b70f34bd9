/*
 * One dial plan row, which starts with COS "5", Compression "G711" and every other field empty.
 */
package poc;

class DialPlanData
{

    String DialString;
    String DestAddr;
    String ExpLen;
    String DigitTran;
    String Compression;
    String COS;
    String SrcAddr;

    public DialPlanData()
    {
        DialString = "";
        DestAddr = "";
        ExpLen = "";
        DigitTran = "";
        COS = "5";
        Compression = "G711";
        SrcAddr = "";
    }
}
