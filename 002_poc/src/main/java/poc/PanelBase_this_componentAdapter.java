/*
 * Routes a PanelBase's own show and hide events to its this_componentShown and
 * this_componentHidden methods, which save or refresh its data.
 */
package poc;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelBase_this_componentAdapter extends ComponentAdapter {
  PanelBase adaptee;

  PanelBase_this_componentAdapter(PanelBase adaptee) {
    this.adaptee = adaptee;
  }
  public void componentHidden(ComponentEvent e) {
    adaptee.this_componentHidden(e);
  }

  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
