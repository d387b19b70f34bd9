/*
 * A Swing panel that edits seven timer values of applet.curProfile as text fields, with limits
 * that depend on the country. Constr stores the applet and builds the layout. setData parses the
 * stored DTMF and answer-wait strings, replaces out-of-range ones with per-country defaults, and
 * copies all seven values into the fields. validateData parses the edited text one field at a time
 * and records the failing field and its message in jTextFieldError and ErrorMsg, which
 * errorInvalidData then shows. retrieveData writes the field texts back to the profile without
 * checks, and the country comes from curProfile.COUntry compared as an exact string.
 */
package poc;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelGetTimers1 extends JPanel implements OneComponent {
	/**
	 * Supplies the frame, the border helper and curProfile; it must be set before jbInit runs.
	 */
	AppletMain applet;
	/**
	 * Field that failed the last validateData call, or the one being checked when parsing threw;
	 * it stays null until validateData runs, so errorInvalidData must not be called before it.
	 */
	JTextField jTextFieldError=null;
	/**
	 * Text appended to "Invalid " in the dialog; validateData overwrites it before each check and
	 * sometimes again with the allowed range.
	 */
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
	JLabel jLabel8 = new JLabel();
	JTextField jTextField8 = new JTextField();

	/**
	 * applet is assigned first because jbInit draws the border through it; any exception while
	 * building is printed and swallowed, leaving the panel as far as it got.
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
	 * Shows the message left by the last failing validateData call over the applet frame and moves
	 * the focus to the field that caused it.
	 */
	public void errorInvalidData() {
		JOptionPane.showMessageDialog(applet.getFrame(),
                "Invalid " + ErrorMsg);
		jTextFieldError.grabFocus();
	}

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	void jTextField2_actionPerformed(ActionEvent e) {

	}

	void jTextField6_actionPerformed(ActionEvent e) {

	}

	/**
	 * Builds the grid with labels in column 0 and fields in column 1, on rows 0, 1, 3, 5 and 13.
	 * Each label spans two rows, and the fields have weightx 1.0 with horizontal fill, so extra
	 * width goes to the fields. The rows in between hold no components and take no height.
	 */
	private void jbInit()
			throws Exception {
			// Equal minimum and preferred sizes make GridBagLayout size the label at 213x17 plus
			// its ipad, whatever the length of its text.
			jLabel1.setMaximumSize(new Dimension(213, 17));
			jLabel1.setMinimumSize(new Dimension(213, 17));
			jLabel1.setPreferredSize(new Dimension(213, 17));
			jLabel1.setText("Time to wait before answer (0-60000 ms)");
			jLabel2.setMaximumSize(new Dimension(213, 17));
			jLabel2.setMinimumSize(new Dimension(213, 17));
			jLabel2.setPreferredSize(new Dimension(213, 17));
			jLabel2.setText("Time limit of call duration  (0-60000 ms)");
			jLabel3.setText("Time to clear inactive call (50-1000 ms)");
			jLabel4.setText("Time to delay-start signal (50-1000 ms)");
			jLabel5.setMaximumSize(new Dimension(213, 17));
			jLabel5.setMinimumSize(new Dimension(213, 17));
			jLabel5.setPreferredSize(new Dimension(213, 17));
			jLabel5.setText("DTMF inter-digit signal on duration (50-1000 ms)");
			jLabel6.setMaximumSize(new Dimension(213, 17));
			jLabel6.setMinimumSize(new Dimension(213, 17));
			jLabel6.setPreferredSize(new Dimension(213, 17));
			jLabel6.setText("DTMF inter-digit signal off duration (50-1000 ms)");
			jLabel8.setMaximumSize(new Dimension(230, 17));
			jLabel8.setMinimumSize(new Dimension(230, 17));
			jLabel8.setPreferredSize(new Dimension(230, 17));
			jLabel8.setText("Time to wait before hangup (0-60000 ms)");
			applet.drawEtchedBorder(this, "Timer Values");
			setLayout(gridBagLayout1);
			jTextField1.setMinimumSize(new Dimension(10, 21));
			jTextField1.setPreferredSize(new Dimension(10, 21));
			setMinimumSize(new Dimension(511, 190));
			setPreferredSize(new Dimension(511, 190));
			// Pressing Enter in fields 2 and 6 is routed through the adapter classes to
			// jTextField2_actionPerformed and jTextField6_actionPerformed.
			jTextField2.addActionListener(new
					PanelGetTimers1_jTextField2_actionAdapter(this));
			jTextField6.addActionListener(new
					PanelGetTimers1_jTextField6_actionAdapter(this));
			add(jLabel1,
					new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(0, 10, 0, 0), 35, 13));
			add(jLabel2,
					new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 33, 13));
			add(jTextField5,
					new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jLabel6,
        new GridBagConstraints(0, 5, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 67, 13));
			add(jTextField6,
        new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jTextField8,
          new GridBagConstraints(1, 13, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
			add(jLabel5,
          new GridBagConstraints(0, 3, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 70, 13));
			add(jLabel8,
          new GridBagConstraints(0, 13, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					new Insets(10, 10, 0, 0), 68, 13));
			add(jTextField1,
          new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 51, 0, 30), 87, 3));
			add(jTextField2,
          new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 51, 0, 30), 87, 3));
	}

	/**
	 * Copies the raw field texts into curProfile without parsing, so validateData has to pass
	 * first if the profile must hold only accepted values.
	 */
	public void retrieveData()
	{
		System.out.println("in retrieve of *timer1*");
		applet.curProfile.AnswerWait = jTextField1.getText();
		applet.curProfile.CallLimit = jTextField2.getText();
		applet.curProfile.ClearWaitT = jTextField3.getText();
		applet.curProfile.DelayStartT = jTextField4.getText();
		applet.curProfile.DtmfDigitON = jTextField5.getText();
		applet.curProfile.DtmfDigitOFF = jTextField6.getText();
		applet.curProfile.HangupWait = jTextField8.getText();
	}
	public void setData()
	{
		// new Integer throws NumberFormatException for text that is not a whole number, and
		// setData does not catch it, so the stored profile strings must already be numeric.
		int DtmfDigitON = new Integer(applet.curProfile.DtmfDigitON).intValue();
		int DtmfDigitOFF = new Integer(applet.curProfile.DtmfDigitOFF).intValue();
		int AnswerWait = new Integer(applet.curProfile.AnswerWait).intValue();
		// COUntry is used with equals, so it must not be null; a country other than the four below
		// leaves all values unchanged.
		String country = applet.curProfile.COUntry;
		if(country.equals("Europe"))
		{
			// Europe example: a DtmfDigitON of 60 is <= 65, so it becomes "75"; values from 66 to
			// 1000 are kept.
			if((DtmfDigitON <=65)||(DtmfDigitON >1000))
				applet.curProfile.DtmfDigitON = "75";
			if((DtmfDigitOFF <=65)||(DtmfDigitOFF > 1000))
				applet.curProfile.DtmfDigitOFF = "75";
		}else if(country.equals("Australia"))
		{
			if((DtmfDigitON <=50)||(DtmfDigitON > 1000))
				applet.curProfile.DtmfDigitON = "60";
			// Australia tests the off time with < 70, so 70 is kept and 69 becomes "80".
			if((DtmfDigitOFF <70)||(DtmfDigitOFF >1000))
				applet.curProfile.DtmfDigitOFF = "80";
			// An AnswerWait outside 0-60000 falls back to "10" in Australia, New Zealand and
			// Japan; the Europe branch never resets it.
			if((AnswerWait > 60000)||(AnswerWait <0))
				applet.curProfile.AnswerWait = "10";
		}else if(country.equals("NewZealand"))
		{
			if((DtmfDigitON <=60)||(DtmfDigitON >1000))
				applet.curProfile.DtmfDigitON = "70";
			if((DtmfDigitOFF <=60)||(DtmfDigitOFF >1000))
				applet.curProfile.DtmfDigitOFF = "70";
			if((AnswerWait > 60000)||(AnswerWait <0))
				applet.curProfile.AnswerWait = "10";
		}else if(country.equals("Japan"))
		{
			if((DtmfDigitON <=50)||(DtmfDigitON >1000))
				applet.curProfile.DtmfDigitON = "60";
			if((DtmfDigitOFF <=30)||(DtmfDigitOFF >1000))
				applet.curProfile.DtmfDigitOFF = "60";
			if((AnswerWait > 60000)||(AnswerWait <0))
				applet.curProfile.AnswerWait = "10";
		}

		// The corrections have already been written to curProfile, not only to the fields shown
		// here.
		jTextField1.setText(applet.curProfile.AnswerWait);
		jTextField2.setText(applet.curProfile.CallLimit);
		jTextField3.setText(applet.curProfile.ClearWaitT);
		jTextField4.setText(applet.curProfile.DelayStartT);
		jTextField5.setText(applet.curProfile.DtmfDigitON);
		jTextField6.setText(applet.curProfile.DtmfDigitOFF);
		jTextField8.setText(applet.curProfile.HangupWait);
	}
	/**
	 * Checks the fields in a fixed order and stops at the first failure. Before each parse it
	 * points jTextFieldError and ErrorMsg at that field, so a NumberFormatException caught at the
	 * end still leaves errorInvalidData naming the right field. A range failure may then overwrite
	 * ErrorMsg with the allowed range.
	 */
	public boolean validateData()
	{
		try {
			String country = applet.curProfile.COUntry;
			jTextFieldError= jTextField1;
			ErrorMsg = "Time to wait before answer";
			int retval =  new Integer(jTextFieldError.getText()).intValue();
			// The country limits below apply only after this 0-60000 test passes. For example,
			// Japan with 150 passes it but fails >= 120, while Europe adds no answer-wait limit.
			if ((retval < 0) || (retval > 60000))
			{
				ErrorMsg = "Time to wait before answer, should be \\\n 0 - 60000";
				return false;
			}else if ( country.equals("Australia")) {
				if(retval >= 60)
				{
					ErrorMsg = "Time to wait before answer, should be \\\n < 60";
					return false;
				}
			}else if ( country.equals("NewZealand")) {
				if(retval >= 60)
				{
					ErrorMsg = "Time to wait before answer, should be \\\n < 60";
					return false;
				}
			}else if ( country.equals("Japan")) {
				if(retval >= 120)
				{
					ErrorMsg = "Time to wait before answer, should be \\\n < 120";
					return false;
				}
			}
			jTextFieldError= jTextField2;
			ErrorMsg = "Call Duration(Call Limit)";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			// The call limit has no country rule; 60001 fails with the plain "Call Duration(Call
			// Limit)" message.
			if ((retval < 0) || (retval > 60000))
				return false;
			// inactive call and delay start values are not range checked
			jTextFieldError= jTextField3;
			ErrorMsg = "Inactive Call(ClearWaitT)";
			jTextFieldError= jTextField4;
			ErrorMsg = "Delay Start";
			// Only this last assignment is in effect for the DTMF on check, because the two before
			// it are replaced before any parse.
			jTextFieldError= jTextField5;
			ErrorMsg = "DTMF inter-digit signal on duration";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			// Example: Europe with 65 passes 50-1000 but fails <= 65 and gets the "> 65" message,
			// while an unlisted country accepts any value from 50 to 1000.
			if ((retval < 50) || (retval > 1000))
			{
				ErrorMsg = "DTMF inter-digit signal on duration, should be \\\n 50 - 1000";
				return false;
			}else if ( country.equals("Europe")) {
				if(retval <= 65)
				{
					ErrorMsg = "DTMF inter-digit signal on duration, should be \\\n > 65";
					return false;
				}
			}else if(country.equals("Australia"))
			{
				if(retval <= 50)
				{
					ErrorMsg = "DTMF inter-digit signal on duration, should be \\\n > 50";
					return false;
				}
			}else if (country.equals("NewZealand"))
			{
				if(retval <= 60)
				{
					ErrorMsg = "DTMF inter-digit signal on duration, should be \\\n > 60";
					return false;
				}
			}
			else if(country.equals("Japan"))
			{
				if(retval <= 50)
				{
					ErrorMsg = "DTMF inter-digit signal on duration, should be \\\n > 50";
					return false;
				}
			}
			jTextFieldError= jTextField6;
			ErrorMsg = "DTMF inter-digit signal off duration";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			if ((retval < 50) || (retval > 1000))
			{
				ErrorMsg = "DTMF inter-digit signal off duration, should be \\\n 50 - 1000";
				return false;
			}else if ( country.equals("Europe")) {
				if(retval <= 65)
				{
					ErrorMsg = "DTMF inter-digit signal off duration, should be \\\n > 65";
					return false;
				}
			}else if ( country.equals("Australia")) {
				// The generic 50-1000 test runs first, so an Australian value reaches here only
				// within 50-1000 and is rejected only below 70, for example 60.
				if((retval<70)||(retval >3000))
				{
					ErrorMsg = "DTMF inter-digit signal off duration, should be \\\n 70 - 3000";
					return false;
				}
			}else if (country.equals("NewZealand"))
			{
				if(retval <= 60)
				{
					ErrorMsg = "DTMF inter-digit signal off duration, should be \\\n > 60";
					return false;
				}
			}else if(country.equals("Japan"))
			{
				if(retval <= 30)
				{
					ErrorMsg = "DTMF inter-digit signal off duration, should be \\\n > 30";
					return false;
				}
			}
			jTextFieldError= jTextField8;
			ErrorMsg = "Hangup Time";
			retval =  new Integer(jTextFieldError.getText()).intValue();
			// The hangup wait has no country rule, so reaching the return means every parsed field
			// passed.
			if ((retval < 0) || (retval > 60000))
				return false;
			return true;
		} catch(Exception e)
		{
			// Any exception, including a null COUntry or a non-numeric field, returns false with
			// the last assigned field and message kept for errorInvalidData.
			return false;
		}
	}
}
