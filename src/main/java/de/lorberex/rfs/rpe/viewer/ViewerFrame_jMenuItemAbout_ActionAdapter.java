/*
 * Forwards each About menu action unchanged to the About handler of the frame given at
 * construction.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jMenuItemAbout_ActionAdapter implements ActionListener {
	ViewerFrame adaptee;

  ViewerFrame_jMenuItemAbout_ActionAdapter(ViewerFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAbout_actionPerformed(e);
  }
}
