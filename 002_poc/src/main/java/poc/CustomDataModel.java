/*
 * Table model that shows and edits the shared dial plan. Each row is a DialPlanData in
 * wizData.dialPlan, reached through the parent panel's applet, and each of the seven columns maps
 * to one field. Edits write straight into those objects, and parent.bValid records whether the
 * latest edit was accepted.
 */
package poc;

import java.net.InetAddress;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

class CustomDataModel extends AbstractTableModel
{

    PanelGetDialPlan parent;

    public int getColumnCount()
    {
        return 7;
    }

    public String getColumnName(int i)
    {
        if (i == 0)
            return "Dial String";
        else if (i == 1)
            return "Dest Addr";
        else if (i == 2)
            return "ExpLen";
        else if (i == 3)
            return "DigitTran";
        else if (i == 4)
            return "COS";
        else if (i == 5)
            return "Compression";
        else if (i == 6)
            return "Src Addr";
        else
            return "";
    } // getColumnName()

    public int getRowCount()
    {
        // The count is read live from the vector, so rows added or removed there appear once the
        // table is refreshed.
        return parent.applet.wizData.dialPlan.size();
    } // getRowCount()

    public Object getValueAt(int i, int j)
    {
        try
        {

            DialPlanData ddp =
                (DialPlanData) parent.applet.wizData.dialPlan.elementAt(i);
            // A row outside the vector throws inside the try and shows as an empty string. Columns
            // 4 and 5 are COS and then Compression, which differs from the order the fields are
            // declared in.
            if (j == 0)
                return ddp.DialString;
            else if (j == 1)
                return ddp.DestAddr;
            else if (j == 2)
                return ddp.ExpLen;
            else if (j == 3)
                return ddp.DigitTran;
            else if (j == 4)
                return ddp.COS;
            else if (j == 5)
                return ddp.Compression;
            else if (j == 6)
                return ddp.SrcAddr;
            else 
                return "";
        } // try
        catch (Exception e)
        {
            return "";
        }
    } // getValueAt()

    public boolean isCellEditable(int i, int j)
    {
        // Every cell is editable, including Dial String.
        return true;
    } // isCellEditable()

    public void setParent(PanelGetDialPlan panelgetdialplan)
    {
        parent = panelgetdialplan;
    }

    public void setValueAt(Object obj, int i, int j)
    {
        System.out.println("in set value " + i + "," + j + "," + obj);
        // Negative indices leave both the data and bValid untouched.
        if (i < 0 || j < 0)
            return;
        // bValid is set true before the attempt and false in the catch, so it reflects only this
        // edit.
        parent.bValid = true;
        String s2 = "";
        try
        {
            DialPlanData ddp =
                (DialPlanData) parent.applet.wizData.dialPlan.elementAt(i);
            // A value that is not a String throws here, before s2 changes, so the error dialog
            // shows an empty value.
            s2 = (String) obj;
            if (j == 0)
            {
                ddp.DialString = s2;
            }
            else if (j == 1)
            {
                // validate as host address or number
                if (s2.indexOf(".") != -1)
                    InetAddress.getByName(s2);
                else
                    Integer.parseInt(s2);
                // The field is assigned only after the check passes. For example, "abc" has no
                // dot, so parseInt throws and DestAddr keeps its old value. A value with a dot
                // goes through InetAddress.getByName, which may query DNS and rejects names it
                // cannot resolve.
                ddp.DestAddr = s2;
            }
            else if (j == 2)
                ddp.ExpLen = s2;
            else if (j == 3)
                ddp.DigitTran = s2;
            else if (j == 4)
                ddp.COS = s2;
            else if (j == 5)
                ddp.Compression = s2;
            else if (j == 6) {
                // Applies the same dot-based check as the Dest Addr column before SrcAddr is
                // changed.
                if (s2.indexOf(".") != -1)
                    InetAddress.getByName(s2);
                else
                    Integer.parseInt(s2);
                ddp.SrcAddr = s2;
            }    
        } // try
        catch (Exception e)
        {
            // Any failure shows this dialog, owned by getFrame(), including a row index past the
            // end of the vector.
            JOptionPane.showMessageDialog(
                parent.applet.getFrame(),
                "Invalid Data " + s2);
            parent.bValid = false;
        }
    } // setValueAt()
} // class CustomDataModel
