/*
 * Passes Print menu clicks unchanged to the ViewerFrame given to the constructor, which is kept in
 * a package-visible field.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerFrame_jMenuItemPrint_actionAdapter implements ActionListener {
	ViewerFrame adaptee;

	ViewerFrame_jMenuItemPrint_actionAdapter(ViewerFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemPrint_actionPerformed(e);
	}
}
