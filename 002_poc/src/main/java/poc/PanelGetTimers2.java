/*
 * A Swing panel that edits eight further timer values of applet.curProfile in the same cycle as
 * PanelGetTimers1. Constr builds the layout, and setData corrects the pulse-dial inter-digit time
 * for the country and then fills the fields. validateData checks one field at a time and leaves
 * the failing field and its message for errorInvalidData. retrieveData copies the texts back
 * unchecked, and the limits depend on curProfile.COUntry compared as an exact string.
 */
package poc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelGetTimers2 extends JPanel implements OneComponent {
	AppletMain applet;
	/**
	 * Null until validateData runs; errorInvalidData focuses it, so validation must come first.
	 */
	JTextField jTextFieldError=null;
	String	   ErrorMsg="";
	JLabel jLabel1 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField2 = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField jTextField4 = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField jTextField5 = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField jTextField6 = new JTextField();
	JLabel jLabel7 = new JLabel();
	JTextField jTextField7 = new JTextField();
	JLabel jLabel8 = new JLabel();
	JTextField jTextField8 = new JTextField();

	/**
	 * applet is assigned before jbInit because the border is drawn through it; build exceptions
	 * are printed and swallowed.
	 */
	public void Constr(AppletMain app) {

		applet = app;
		try {
			jbInit();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * The dialog text is "Invalid " plus the message left by the last failing check.
	 */
	public void errorInvalidData() {
		JOptionPane.showMessageDialog(applet.getFrame(),
                "Invalid " + ErrorMsg);
		jTextFieldError.grabFocus();
	}

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Uses the same grid scheme as the first timer panel: labels in column 0 and stretching fields
	 * in column 1, on rows 0, 1, 3, 5 and 13, with the empty rows in between taking no height.
	 */
	private void jbInit()
			throws Exception {
			jLabel1.setText(
					"Time to wait between digits (0-120 ms)");
			jLabel2.setText(
					"Delay before packet is played (10-420 ms)");
			jLabel3.setText(
					"Pulse dial inter-digit time (500-1400 ms)");
			jLabel4.setText("Pulses per second (6-14)");
			jLabel5.setText(
					"Max wink-start signal duration (50-1000 ms)");
			jLabel6.setText(
					"Duration of wink pulse in delay dial (0-5000 ms)");
			jLabel7.setText(
					"Max wink-wait duration in wink-start (50-1000 ms)");
			// The trailing spaces widen this label's preferred width.
			jLabel8.setText(
					"FAX playout delay (0-300 ms)                 ");
			applet.drawEtchedBorder(this, "Timer Values");
			setLayout(gridBagLayout1);
			add(jLabel1,
					new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 10, 0, 0), 35, 13));
			add(jTextField1,
					new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 51, 0, 30), 87, 3));
			add(jLabel2,
					new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 33, 13));
			add(jTextField2,
					new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jLabel3,
					new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 13, 13));
			add(jTextField3,
					new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jLabel4,
          new GridBagConstraints(0, 5, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 20, 13));
			add(jTextField4,
          new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jLabel8,
          new GridBagConstraints(0, 13, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 68, 13));
			add(jTextField8,
          new GridBagConstraints(1, 13, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
	}

    /**
     * Copies all eight texts into curProfile without parsing.
     */
    public void retrieveData()
	{
		System.out.println("in retrieve of *timer1*");
		applet.curProfile.InterDigitTime = jTextField1.getText();
		applet.curProfile.PlayOutDelay = jTextField2.getText();
		applet.curProfile.PulseDialIDT = jTextField3.getText();
		applet.curProfile.PulseDialPPS = jTextField4.getText();
		applet.curProfile.WinkSigD = jTextField5.getText();
		applet.curProfile.WinkPulseDD = jTextField6.getText();
		applet.curProfile.WinkWaitD = jTextField7.getText();
		applet.curProfile.FaxPlayout = jTextField8.getText();
	}
	public void setData()
	{
		// Throws NumberFormatException, which is not caught here, if the stored PulseDialIDT is
		// not a whole number.
		int PulseDialIDT = new Integer(applet.curProfile.PulseDialIDT).intValue();
		String country = applet.curProfile.COUntry;
		if(country.equals("Europe"))
		{
			// Europe accepts only 850, so any other stored value is replaced.
			if(PulseDialIDT != 850)
				applet.curProfile.PulseDialIDT = "850";
		}else if(country.equals("Australia"))
		{
			// Examples: Australia with 1500 becomes "850", New Zealand with 400 becomes "600", and
			// Japan with 600 becomes "700" because its test uses <= 600.
			if((PulseDialIDT >1400)||(PulseDialIDT < 750))
				applet.curProfile.PulseDialIDT = "850";
		}else if(country.equals("NewZealand"))
		{
			if((PulseDialIDT >1000)||(PulseDialIDT < 500))
				applet.curProfile.PulseDialIDT = "600";
		}else if(country.equals("Japan"))
		{
			if((PulseDialIDT >1400)||(PulseDialIDT <= 600))
				applet.curProfile.PulseDialIDT = "700";
		}
		// The corrections are already in curProfile when the fields are filled.
		jTextField1.setText(applet.curProfile.InterDigitTime);
		jTextField2.setText(applet.curProfile.PlayOutDelay);
		jTextField3.setText(applet.curProfile.PulseDialIDT);
		jTextField4.setText(applet.curProfile.PulseDialPPS);
		jTextField5.setText(applet.curProfile.WinkSigD);
		jTextField6.setText(applet.curProfile.WinkPulseDD);
		jTextField7.setText(applet.curProfile.WinkWaitD);
		jTextField8.setText(applet.curProfile.FaxPlayout);
	}
	/**
	 * Checks the fields in order and stops at the first failure; jTextFieldError and ErrorMsg are
	 * set before each parse, so a parse error caught below still names the right field.
	 */
	public boolean validateData()
	{
		try {
			String country = applet.curProfile.COUntry;
			jTextFieldError= jTextField1;
			ErrorMsg = "Time to wait between digits";
			int retval =  new Integer(jTextFieldError.getText()).intValue();
			// The digit wait and the packet delay use only the generic ranges and keep the short
			// ErrorMsg on failure.
			if ((retval < 0) || (retval > 120))
				return false;
			jTextFieldError= jTextField2;
			ErrorMsg = "Delay before packet play";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			if ((retval < 10) || (retval > 420))
				return false;
			jTextFieldError= jTextField3;
			ErrorMsg = "Pulse dial inter digit-time";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			// The generic 500-1400 test runs first, so the country tests only narrow it: Australia
			// is in effect 750-1400, New Zealand 500-1000, Japan 601-1400 and Europe exactly 850.
			if ((retval < 500) || (retval > 1400))
			{
				ErrorMsg = "Pulse dial inter digit time, should be \\\n 500 - 1400";
				return false;
			}else if ( country.equals("Europe")) {
				if(retval != 850)
				{
					ErrorMsg = "Pulse dial inter digit-time, should be \\\n 850";
					return false;
				}
			}else if ( country.equals("Australia")) {
				if((retval< 750)||(retval>3000))
				{
				  ErrorMsg = "Pulse dial inter digit-time, should be \\\n 750 - 3000";
				  return false;
				}
			}else if ( country.equals("NewZealand")) {
				if((retval< 240)||(retval>1000))
				{
				  ErrorMsg = "Pulse dial inter digit-time, should be \\\n 240 - 1000";
				  return false;
				}
			}
			else if (country.equals("Japan"))
			{
				if(retval <= 600)
				{
				  ErrorMsg = "Pulse dial inter digit time, should be \\\n > 600";
				  return false;
				}
			}
			jTextFieldError= jTextField4;
			ErrorMsg = "Pulses per second";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			if ((retval < 6) || (retval > 14))
			{
				ErrorMsg = "Pulses per second, should be \\\n 6 - 14";
				return false;
			}else if(((country.equals("US")) ||
				(country.equals("Canada")) ||
				(country.equals("Europe")) ||
				(country.equals("Australia")) ||
				(country.equals("NewZealand")) ||
				(country.equals("Japan")) ) && (retval !=10))
			{
				ErrorMsg = "Pulses per second, should be \\\n 10";
				return false;
			}
			// wink timer values are not range checked
			jTextFieldError= jTextField5;
			ErrorMsg = "Max Wink-Start signal Duration";
			jTextFieldError= jTextField6;
			ErrorMsg = "Duration of wink pulse";
			jTextFieldError= jTextField7;
			ErrorMsg = "Max wink wait duration";
			// After the pulse checks, only the fax playout field is parsed.
			jTextFieldError= jTextField8;
			ErrorMsg = "Fax playout delay";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			if ((retval < 0) || (retval > 300))
				return false;
			return true;
		} catch(Exception e)
		{
			// Any exception, such as a non-numeric field or a null COUntry, gives false.
			return false;
		}
	}
}
