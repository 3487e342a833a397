/*
 * Forwards each zoom-out button action unchanged to the zoom-out handler of the frame given at
 * construction.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jButtonZoomOut_ActionAdapter implements ActionListener {
	ViewerFrame adaptee;

  ViewerFrame_jButtonZoomOut_ActionAdapter(ViewerFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonZoomOut_actionPerformed(e);
  }
}
