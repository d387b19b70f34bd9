/*
 * Lifecycle that each wizard page offers: building and refreshing controls, collecting data,
 * title, visibility and help.
 */
package poc;

interface JPanelInterface
{
  void createControls();
  void updateControls();
  boolean retrieveData();
  String getTitle();
  void setPanelVisible(boolean b);
  boolean isPanelVisible();
  void showHelp();
}
