package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Add menu events, limited by the comparison counter.
 */
class ViewerFrame_jMenuItemAdd_actionAdapter implements ActionListener {
	ViewerFrame adaptee;

	ViewerFrame_jMenuItemAdd_actionAdapter(ViewerFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		// Rises on every click, including ignored ones; a cancelled chooser takes it back.
		RpeConstants.VERGLEICHSANZAHL++;
		if(RpeConstants.VERGLEICHSANZAHL <= 2){
			// only the first two invocations add a file
			adaptee.jMenuItemAdd_actionPerformed(e);
		}
	}
}
