/*
 * Passes Open menu clicks to the ViewerFrame given at construction, after setting the shared
 * static RpeConstants.VERGLEICHSANZAHL counter to zero.
 */
package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jMenuItemOpen_actionAdapter implements ActionListener {
	ViewerFrame adaptee;

	ViewerFrame_jMenuItemOpen_actionAdapter(ViewerFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// The counter is reset before the frame handles the open.
		RpeConstants.VERGLEICHSANZAHL = 0;
		adaptee.jMenuItemOpen_actionPerformed(e);
	}
}
