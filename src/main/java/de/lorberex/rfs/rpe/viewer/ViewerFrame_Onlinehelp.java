/*
 * Opens a frame that shows onlinehelp.html, loaded from this class's package, in a read-only
 * editor pane inside a 500 x 400 scroll pane. The constructor calls jbInit to build it. If the
 * page cannot be set, the exception is printed and the layout steps after that call are skipped.
 * Closing the window disposes only this frame.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Fenster mit der Hilfeseite onlinehelp.html, die neben den Klassen liegt.
 * Es wird mit dem Schließen-Knopf des Fensters geschlossen.
 */
public class ViewerFrame_Onlinehelp extends JFrame {
  JScrollPane scrollPane = new JScrollPane();
  JEditorPane helpPane = new JEditorPane();

  public ViewerFrame_Onlinehelp() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("RFS RPE-Viewer - Online Help");
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    helpPane.setEditable(false);
    helpPane.setPage(ViewerFrame_Onlinehelp.class.getResource("onlinehelp.html"));
    scrollPane.setPreferredSize(new Dimension(500, 400));
    scrollPane.getViewport().add(helpPane, null);
    this.getContentPane().add(scrollPane, BorderLayout.CENTER);
  }
}
