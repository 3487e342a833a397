/*
 * Builds a small dialog that shows the logo on the left, the program name beside it and one OK
 * button below. The constructor calls jbInit to create the layout. If jbInit throws, the exception
 * is printed and the dialog keeps whatever layout was built up to that point. actionPerformed
 * disposes the dialog only for events whose source is the OK button, so other sources registered
 * on this listener do nothing.
 */
package de.lorberex.rfs.rpe.viewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Infodialog mit Programmname und Logo. Der OK-Button schließt ihn.
 */
public class ViewerFrame_Infodialog extends JDialog implements ActionListener {
  JPanel panel = new JPanel();
  JPanel buttonPanel = new JPanel();
  JLabel imageLabel = new JLabel();
  JLabel nameLabel = new JLabel();
  JButton jButtonOk = new JButton();

  public ViewerFrame_Infodialog(Frame parent) {
    super(parent);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("Info");
    // getResource is called on ViewerFrame, so rfs-logo.png is looked up relative to ViewerFrame's
    // package, not this dialog's.
    imageLabel.setIcon(new ImageIcon(ViewerFrame.class.getResource("rfs-logo.png")));
    nameLabel.setText("RFS RPE-Viewer");
    jButtonOk.setText("OK");
    jButtonOk.addActionListener(this);
    panel.setLayout(new BorderLayout(10, 10));
    panel.setBorder(new EmptyBorder(10, 10, 10, 10));
    panel.add(imageLabel, BorderLayout.WEST);
    panel.add(nameLabel, BorderLayout.CENTER);
    buttonPanel.setLayout(new FlowLayout());
    buttonPanel.add(jButtonOk);
    this.getContentPane().add(panel, BorderLayout.CENTER);
    this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    this.setResizable(false);
  }

  /** Schließt den Dialog beim Klick auf OK. */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButtonOk) {
      dispose();
    }
  }
}
