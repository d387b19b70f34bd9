/*
 * Operations of one parameter widget: binding to the applet, checking and reporting bad input,
 * setting and collecting data.
 */
package poc;

public interface OneComponent
{
  void Constr(AppletMain f);
  boolean validateData();
  void errorInvalidData();
  void setData();
  void retrieveData();
}
