/*
 * Forwards each zoom-in button action unchanged to the zoom-in handler of the frame given at
 * construction.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jButtonZoomIn_ActionAdapter implements ActionListener{
	ViewerFrame adaptee;

  ViewerFrame_jButtonZoomIn_ActionAdapter(ViewerFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonZoomIn_actionPerformed(e);
  }
}
