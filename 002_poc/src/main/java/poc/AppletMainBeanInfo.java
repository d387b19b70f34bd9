/*
 * Describes AppletMain to bean tools as having exactly one property, a bound background, and
 * getDefaultPropertyIndex marks it as the default at index 0.
 */
package poc;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AppletMainBeanInfo extends SimpleBeanInfo {

    private final static Class beanClass = AppletMain.class;
 
    public int getDefaultPropertyIndex() 
    {
	return 0;
    }
 
    public PropertyDescriptor[] getPropertyDescriptors() 
    {
	try {
           PropertyDescriptor background = new PropertyDescriptor("background", beanClass);
	    background.setBound(true);
	    PropertyDescriptor rv[] = {background};
	    return rv;
	} catch (IntrospectionException ex) {
	    // An IntrospectionException is rethrown as an Error.
	    throw new Error(ex.toString());
	}
    }
}
