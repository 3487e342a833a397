/*
 * Forwards each Exit menu action to the frame's exit handler, which saves preferences and ends the
 * JVM.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jMenuItemExit_ActionAdapter implements ActionListener {
	ViewerFrame adaptee;

  ViewerFrame_jMenuItemExit_ActionAdapter(ViewerFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemExit_actionPerformed(e);
  }
}
