/*
 * Forwards each opening of the File menu to RpeMenuBar, which may then enable Add, Save and Print
 * once an antenna is loaded; closing does nothing.
 */
package de.lorberex.rfs.rpe.viewer;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class RpeMenuBar_jMenuFile_menuAdapter implements MenuListener {
  RpeMenuBar adaptee;

  RpeMenuBar_jMenuFile_menuAdapter(RpeMenuBar adaptee) {
    this.adaptee = adaptee;
  }
  public void menuSelected(MenuEvent e) {
    adaptee.jMenuFile_menuSelected(e);
  }
  public void menuDeselected(MenuEvent e) {
  }
  public void menuCanceled(MenuEvent e) {
  }
}
