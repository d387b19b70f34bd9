/*
 * Table model with a single row of eight on/off columns, mapped to entries 0 to 7 of
 * applet.curProfile.CADence. The row index is ignored. curProfile must be set, with at least eight
 * entries, before the table is shown.
 */
package poc;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

class CustomDataModel2 extends AbstractTableModel
{

    PanelGetCADence parent;

    public int getColumnCount()
    {
        return 8;
    }

    public String getColumnName(int i)
    {
        if (i == 0)
            return "1-On";
        else if (i == 1)
            return "1-Off";
        else if (i == 2)
            return "2-On";
        else if (i == 3)
            return "2-Off";
        else if (i == 4)
            return "3-On";
        else if (i == 5)
            return "3-Off";
        else if (i == 6)
            return "4-On";
        else if (i == 7)
            return "4-Off";
        else
            return "";
    } // getColumnName()

    public int getRowCount()
    {
        return 1;
    } // getRowCount()

    public Object getValueAt(int i, int j)
    {
        // Column j reads CADence[j] directly. The columns come in pairs, so columns 0 and 1 hold
        // the first on and off values.
        return String.valueOf(parent.applet.curProfile.CADence[j]);
    } // getValueAt()

    public boolean isCellEditable(int i, int j)
    {
        // All eight cells are editable.
        return true;
    } // isCellEditable()

    public void setParent(PanelGetCADence panelgetcadence)
    {
        parent = panelgetcadence;
    }

    /**
     * Parsed without trimming, so " 5" is rejected. bValid is set true before each attempt and
     * false on failure, so it reflects only the latest edit.
     */
    public void setValueAt(Object obj, int i, int j)
    {
        try
        {
            parent.bValid = true;
            // Writes into the shared curProfile, so the change is visible to anything else that
            // reads that profile.
            parent.applet.curProfile.CADence[j] = Integer.parseInt((String) obj);
        } // try
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(
                parent.applet.getFrame(),
                "Invalid Data " + obj);
            parent.bValid = false;
        }
    } // setValueAt()
} // class CustomDataModel2
