/*
 * Forwards each online-help menu action unchanged to the help handler of the frame given at
 * construction.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jMenuItemOnlineHelp_ActionAdapter implements ActionListener {
	ViewerFrame adaptee;

	ViewerFrame_jMenuItemOnlineHelp_ActionAdapter(ViewerFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemOnlineHelp_actionPerformed(e);
	}
}
