/*
 * Shows a cadence table backed by a CustomDataModel2, which receives this panel through setParent.
 * Constr must run before use. setData and retrieveData do nothing here, so any data handling goes
 * through the model. validateData closes the edit in progress and reports bValid.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelGetCADence extends JPanel implements OneComponent {
  AppletMain applet;
  boolean visiblePanel = false;
  JTable table;
  JScrollPane scrollPane;
  JLabel jLabel1 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  CustomDataModel2 cmd = null;
  /**
   * Starts true and is returned by validateData.
   */
  boolean bValid = true;

  public void Constr(AppletMain applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void errorInvalidData() {

  }

  public boolean isPanelVisible() {
	return visiblePanel;
  }

  private void jbInit() throws Exception {
    this.setMaximumSize(new Dimension(500, 400));
    applet.drawEtchedBorder(this,"Cadence");
    jLabel1.setText("Enter the Cadence value of pulses (100 ms)");
    this.setLayout(gridBagLayout1);
    cmd = new CustomDataModel2();
    cmd.setParent(this);
    table = new JTable(cmd);
    scrollPane = JTable.createScrollPaneForTable(table);

    this.add(jLabel1,
             new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 21, 3, 0), 28, 4));
    this.add(scrollPane,
             new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE, new Insets(5, 23, 0, 19), 350, 10));

  }

  public void retrieveData() {
  }
  public void setData() {
  }
  /**
   * Records the visibility flag that isPanelVisible returns.
   */
  public void setPanelVisible(boolean visible) {
    visiblePanel = visible;
  }

  /**
   * Starts editing one column to the right of the cell being edited. A JTable first stops the
   * current edit, which commits the typed value. For example, editing row 2, column 1 moves to
   * column 2. With no edit in progress, the row is -1.
   */
  public boolean validateData() {
    int col = table.getEditingColumn();
    int row = table.getEditingRow();
    if(col > table.getColumnCount())
      col = 0;
    table.editCellAt(row, col+1); // move editing to the next column
    return bValid;
  }
}
