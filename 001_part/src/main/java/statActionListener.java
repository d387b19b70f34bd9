import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each button action to Stats.doCommand with the fixed command string given at
 * construction.
 */
class statActionListener implements ActionListener {
 private String command;
 private Stats application;

 public statActionListener(Stats target, String cmd) {
  command = cmd;
  application = target;
 }

 public void actionPerformed(ActionEvent e) {
  application.doCommand(command);
 }
}
