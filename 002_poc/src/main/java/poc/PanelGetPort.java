/*
 * Swing panel where the user chooses or types the voice port to configure. setData fetches the
 * port list through applet.httphandler when none is cached or the applet is in wizard mode, fills
 * the editable combo box, and enables or disables the Next button of the enclosing PanelBase
 * depending on whether a list came back. validateData then builds fresh PortData objects for the
 * chosen port into applet.curPort and applet.curPortOld, while retrieveData only updates the
 * applet title. Constr must run first to set the applet reference.
 */
package poc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelGetPort extends JPanel implements OneComponent {
    AppletMain applet;

    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PanelGetPort() {
    }

    public void Constr(AppletMain ap) {
        applet = ap;

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void errorInvalidData() {
    }

    private void jbInit() throws Exception {
        this.setMaximumSize(new Dimension(500, 200));
        jLabel1.setText("Enter the voice port to configure");
        applet.drawEtchedBorder(this, "Port");
        // Editable, so a port name outside the fetched list can be typed and is then returned by
        // getSelectedItem.
        jComboBox1.setEditable(true);
        jLabel2.setText("");
        this.setLayout(gridBagLayout1);
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(10, 10, 0, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 10, 0, 0), 0, 0));

        this.add(jComboBox1, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                                    , GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 10, 0, 0),
                                                    30, 0));

    }

    public void retrieveData() {
       System.out.println("in retrieve of Port");
        // Only the title changes here; the port data itself is built in validateData.
        applet.title.setText("|         Configuring port "
                             + jComboBox1.getSelectedItem());

    }

    public void setData() {
	// Outside wizard mode a list that is already cached is reused instead of being fetched again.
	if( applet.vPortNames == null || applet.isWizardMode ) {
	    applet.vPortNames = applet.httphandler.getVoicePorts(); 
	}
	// walk up to the enclosing wizard panel that owns the Next button
	Component cNext;
	cNext = this;
	// Climbs the parent chain; if there is no PanelBase ancestor, cNext ends as null and both
	// button updates are skipped.
	while( cNext != null && ! ( cNext instanceof PanelBase ) ) {
	    cNext = cNext.getParent();
	}
	// Next is enabled first and switched off again only when no port list could be fetched.
	if( cNext instanceof PanelBase )((PanelBase)cNext).ButtonNext.setEnabled(true);
	if( applet.vPortNames == null )
	{
	    JOptionPane.showMessageDialog(applet.getFrame(), "No Voice ports found!");	  
	    if( cNext instanceof PanelBase )((PanelBase)cNext).ButtonNext.setEnabled(false);
	    return;    
	}
	    
	int numVoicePorts = applet.vPortNames.size();
	System.out.println("num voice ports = " + numVoicePorts );
	// Clearing before refilling keeps repeated setData calls from duplicating entries.
	applet.removeAllComboBoxItems(jComboBox1);
	for(int i = 0 ; i < numVoicePorts ; i ++){
	    jComboBox1.addItem( (String)(applet.vPortNames.elementAt(i) ) );
	}
	// With no current port the first entry is picked; an empty list would make setSelectedIndex(0)
	// throw IllegalArgumentException.
	if( applet.curPort == null )jComboBox1.setSelectedIndex(0);
	else
	    jComboBox1.setSelectedItem( applet.curPort.Name );
    }

    public boolean validateData() {
	// With no port list, validation passes without touching curPort or curPortOld.
	if( applet.vPortNames == null )return true;
	String port = (String)jComboBox1.getSelectedItem();
        // curPort and curPortOld receive separate PortData instances built from the same name and
        // flag.
        applet.curPort = new PortData(port, true);
	applet.curPortOld = new PortData(port, true);
        return true;
    }

}
