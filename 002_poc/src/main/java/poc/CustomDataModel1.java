/*
 * Table model that edits one tone as six fixed rows. Row i shows and edits entry i of the dur,
 * freq1, amp1, freq2 and amp2 arrays in parent.curTone, so each array must hold at least six
 * values. Column 0 shows a read-only row number starting at 1.
 */
package poc;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

class CustomDataModel1 extends AbstractTableModel
{

    PanelGetTONes parent;

    public int getColumnCount()
    {
        return 6;
    }

    public String getColumnName(int i)
    {
        if (i == 0)
            return "SubTone";
        else if (i == 1)
            return "Duration";
        else if (i == 2)
            return "Freq1";
        else if (i == 3)
            return "Amp1";
        else if (i == 4)
            return "Freq2";
        else if (i == 5)
            return "Amp2";
        else
            return "";
    } // getColumnName()

    public int getRowCount()
    {
        return 6;
    } // getRowCount()

    public Object getValueAt(int i, int j)
    {
        // Any column from 5 upward reads amp2.
        if (j == 0)
            return String.valueOf(i + 1);
        else if (j == 1)
            return String.valueOf(parent.curTone.dur[i]);
        else if (j == 2)
            return String.valueOf(parent.curTone.freq1[i]);
        else if (j == 3)
            return String.valueOf(parent.curTone.amp1[i]);
        else if (j == 4)
            return String.valueOf(parent.curTone.freq2[i]);
        else
            return String.valueOf(parent.curTone.amp2[i]);
    } // getValueAt()

    public boolean isCellEditable(int i, int j)
    {
        // Only the row-number column is read-only.
        if (j == 0)
            return false;
        else
            return true;
    } // isCellEditable()

    public void setParent(PanelGetTONes panelgettones)
    {
        parent = panelgettones;
    }

    public void setValueAt(Object obj, int i, int j)
    {
        try
        {
            // bValid is true before each attempt and false after a failure, so it reflects only
            // the latest edit.
            parent.bValid = true;
            // Column 0 never arrives here because it is not editable, and the final else handles
            // column 5 and any higher index.
            if (j == 1)
            {
                // Values are trimmed before parsing, so " 440 " stores 440. Text that does not
                // parse leaves the array entry unchanged and shows the dialog.
                parent.curTone.dur[i] = new Integer(((String) obj).trim()).intValue();
            }
            else if (j == 2)
                parent.curTone.freq1[i] = new Integer(((String) obj).trim()).intValue();
            else if (j == 3)
                parent.curTone.amp1[i] = new Integer(((String) obj).trim()).intValue();
            else if (j == 4)
                parent.curTone.freq2[i] = new Integer(((String) obj).trim()).intValue();
            else
                parent.curTone.amp2[i] = new Integer(((String) obj).trim()).intValue();
        } // try
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(
                parent.applet.getFrame(),
                "Invalid Data " + obj);
            parent.bValid = false;
        }
    } // setValueAt()
} // class CustomDataModel1
