/*
 * Creates a component by reflection from a simple class name in package poc, adds it to the given
 * panel and then calls Constr with the applet.
 */
package poc;

import javax.swing.JPanel;

public class CompoFactory
{

    AppletMain applet;

    public CompoFactory(AppletMain appletMain)
    {
        applet = appletMain;
    }

    OneComponent addOneComponent(String className, JPanel jPanel)
    {
        try
        {
            OneComponent oc =
                (OneComponent) (Class.forName("poc." + className)).newInstance();
            jPanel.add((JPanel) oc);
            oc.Constr(applet);
            return oc;
        } // try
        catch (Exception e)
        {
            System.out.println("Returning null" + e);
            return null;
        }
    } // addOneComponent()
}
