/*
 * Wizard panel that edits the dial plan: a system IP address, an IP type-of-service value and a
 * table of dial plan entries backed by a CustomDataModel. The Add and Delete buttons change
 * applet.wizData.dialPlan directly and then refresh the view. validateData commits any cell being
 * edited, checks the IP address and rewrites a decimal TOS as a '%'-prefixed hex string;
 * retrieveData then stores both fields in applet.wizData and hands the dial plan vector to
 * generateDialPlanConfiguration. Constr must run first because jbInit and every other method use
 * the applet reference.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class PanelGetDialPlan extends JPanel implements OneComponent
{
    JScrollPane scrollPane;
    AppletMain applet;
    /**
     * Only read and written through isPanelVisible and setPanelVisible; nothing else in this class
     * consults it.
     */
    boolean visiblePanel = false;
    JTable table;
    JLabel jLabel1 = new JLabel();
    CustomDataModel cmd = null;
    JButton jButtonAdd = new JButton();
    JButton jButtonDel = new JButton();
    /**
     * Returned by validateData once both field checks pass.
     */
    boolean bValid = true;
    JLabel jLabelSysIP = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabelIPTOS = new JLabel();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetDialPlan()
    {

   }

    public void Constr(AppletMain a){
        applet = a;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void errorInvalidData(){
    }

    public boolean isPanelVisible(){
        return visiblePanel;
    }

    void jButtonAdd_actionPerformed( ActionEvent e ) {
        DialPlanData d = new DialPlanData();

        // A blank DialPlanData entry is appended to the shared vector in applet.wizData.
        applet.wizData.dialPlan.addElement(d);

        // Toggling visibility and re-setting the unchanged row height make the scroll pane and
        // table lay out and repaint, so the new row appears.
        scrollPane.setVisible(false);
        scrollPane.setVisible(true);

        int r = table.getRowHeight();
        table.setRowHeight( r );
    }

    void jButtonDel_actionPerformed( ActionEvent e ) {
        int len = applet.wizData.dialPlan.size();

        int row;
        row = table.getSelectedRow();
        // With no selection getSelectedRow gives -1, so an unselected or out-of-range row leaves
        // the vector unchanged.
        if ((row < 0) || (row >= len)){

        }else{
            applet.wizData.dialPlan.removeElementAt(row);
        }

        scrollPane.setVisible(false);
        scrollPane.setVisible(true);
    }


    private void jbInit() throws Exception
    {
        setMaximumSize( new Dimension( 500, 400 ) );
        jLabel1.setText("Enter the Dial Plan");
        jLabelIPTOS.setText("Enter the IP Type of Service Value");
        this.setLayout(gridBagLayout1);

        cmd = new CustomDataModel();
        cmd.setParent(this);
        table = new JTable( cmd );
        scrollPane = JTable.createScrollPaneForTable( table );

        jButtonAdd.setText("jButton1");
        jButtonAdd.setLabel("Add");
        jButtonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAdd_actionPerformed(e);
            }
        });

        jButtonDel.setText("jButton2");
        jButtonDel.setLabel("Delete");
        jButtonDel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonDel_actionPerformed(e);
            }
        });


        this.add(jLabel1,      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 14, 0, 0), 132, 4));

        this.add(jLabelSysIP,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 14, 0, 0), 78, 4));
        this.add(jTextField1,      new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 17, 0, 24), 48, 0));

        this.add(jLabelIPTOS,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 14, 0, 0), 78, 4));
        this.add(jTextField2,      new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 17, 5, 24), 48, 0));


        // Negative internal padding subtracts 97 by 221 pixels from the scroll pane's size in the
        // layout, while the 1.0 weights let it take any spare space.
        this.add(scrollPane,      new GridBagConstraints(0, 3, 4, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 14, 0, 24), -97, -221));
        this.add(jButtonAdd, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 235, 12, 0), 8, -1));
        this.add(jButtonDel, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 15, 12, 0), 12, -1));

        // init combo boxes
        TableColumn cos = table.getColumnModel().getColumn(4);
        // Column 4 gets a 0–9 class of service drop-down and column 5 a G711/G729A codec
        // drop-down; both getColumn calls need the model to report at least six columns or they
        // throw.
        JComboBox comboBox_cos = new JComboBox();
        comboBox_cos.addItem("0");
        comboBox_cos.addItem("1");
        comboBox_cos.addItem("2");
        comboBox_cos.addItem("3");
        comboBox_cos.addItem("4");
        comboBox_cos.addItem("5");
        comboBox_cos.addItem("6");
        comboBox_cos.addItem("7");
        comboBox_cos.addItem("8");
        comboBox_cos.addItem("9");
        cos.setCellEditor(new DefaultCellEditor(comboBox_cos));

        TableColumn codec = table.getColumnModel().getColumn(5);
        JComboBox comboBox_codec = new JComboBox();

        jTextField1.setText("");
        jLabelSysIP.setText("Enter the System IP Address");

        comboBox_codec.addItem("G711");
        comboBox_codec.addItem("G729A");
        codec.setCellEditor(new DefaultCellEditor(comboBox_codec));

    }

    public void retrieveData(){
        System.out.println("in ret of dial plan");

        applet.wizData.SysIP = jTextField1.getText();

        applet.wizData.IPTOS = jTextField2.getText();

        // Called after SysIP and IPTOS are stored, with the vector edited through the table and
        // false as the second argument.
        applet.wizData.generateDialPlanConfiguration(applet.wizData.dialPlan, false);
    }

    public void setData(){
        jTextField1.setText(applet.wizData.SysIP);
        jTextField2.setText(applet.wizData.IPTOS);
    }

    public void setPanelVisible(boolean b){
        visiblePanel = b;
    }

    public boolean validateData(){
        int tIntIPTOS;

        int col,row;

        col = table.getEditingColumn();
        row = table.getEditingRow();

        if (col > table.getColumnCount()){
            col = 0;
        }

        // editCellAt first stops any edit in progress, committing a half-typed cell to the model;
        // when nothing is being edited, row and column are -1, so the call targets row -1 and
        // starts no new edit, otherwise editing moves to the next column if one exists.
        table.editCellAt(row,col+1);

        String strIP = "";
        try{
            strIP = jTextField1.getText();
            if (!strIP.equals("0.0.0.0")){
                if (strIP.indexOf(".") != -1){
                    InetAddress.getByName(strIP);
                }
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog( applet.getFrame(), "Invalid Sys IP address " + strIP);
            jTextField1.grabFocus();
            return false;
        }

        try{
            // A decimal TOS is rewritten in place as '%' plus lower-case hex, e.g. "184" becomes
            // "%b8"; text already starting with '%' is kept unchecked, and empty or non-numeric
            // text fails the parse and is reported.
            if (!jTextField2.getText().startsWith("%")){
                tIntIPTOS = Integer.parseInt(jTextField2.getText());
                jTextField2.setText("%"+Integer.toHexString(tIntIPTOS));
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog( applet.getFrame(), "Invalid IP Type of Service value " + jTextField2.getText());
            jTextField2.grabFocus();
            return false;
        }

        return bValid;
    }

}
