package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;

/**
 * Menu bar whose actions are forwarded through adapters to the ViewerFrame passed in.
 */
public class RpeMenuBar extends JMenuBar {
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuItemOpen = new JMenuItem();
  public JMenuItem jMenuItemAdd = new JMenuItem();
  JMenuItem jMenuItemSave = new JMenuItem();
  JMenuItem jMenuItemPrint = new JMenuItem();
  JMenuItem jMenuItemExit = new JMenuItem();
  JButton jButtonZoomIn = new JButton();
  JButton jButtonZoomOut = new JButton();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuItemAbout = new JMenuItem();
  JMenuItem jMenuItemOnlineHelp = new JMenuItem();

  ViewerFrame adaptee; // Referenz des Hauptfensters
  /**
   * Not usable: every action needs the ViewerFrame reference.
   */
  private RpeMenuBar() {
  }

  public RpeMenuBar(ViewerFrame adaptee) {
    this.adaptee=adaptee;
    // A failure here is only printed, and the menu bar may then be only partly built.
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    jMenuFile.setText("File");
    jMenuFile.addMenuListener(new RpeMenuBar_jMenuFile_menuAdapter(this));
    jMenuItemOpen.setText("Open");
	jMenuItemOpen.addActionListener(new ViewerFrame_jMenuItemOpen_actionAdapter(adaptee)); // Event wird an ViewerFrame weiter gegeben
    jMenuItemAdd.setText("Add");
    // Add, Save and Print stay disabled until jMenuFile_menuSelected finds a loaded antenna.
    jMenuItemAdd.setEnabled(false);
    jMenuItemAdd.addActionListener(new ViewerFrame_jMenuItemAdd_actionAdapter(adaptee));// Event wird an ViewerFrame weiter gegeben
    jMenuItemSave.setText("Save");
    jMenuItemSave.setEnabled(false);
    jMenuItemSave.addActionListener(new ViewerFrame_jMenuItemSave_actionAdapter(adaptee)); // Event wird an ViewerFrame weiter gegeben
    jMenuItemPrint.setText("Print");
    jMenuItemPrint.setEnabled(false);
    jMenuItemPrint.addActionListener(new ViewerFrame_jMenuItemPrint_actionAdapter(adaptee));// Event wird an ViewerFrame weiter gegeben
    jMenuItemExit.setText("Exit");
    jMenuItemExit.addActionListener(new ViewerFrame_jMenuItemExit_ActionAdapter(adaptee)); // Event wird an ViewerFrame weiter gegeben
    jButtonZoomIn.setText("+");
    jButtonZoomIn.addActionListener(new ViewerFrame_jButtonZoomIn_ActionAdapter(adaptee));// Event wird an ViewerFrame weiter gegeben
    jButtonZoomOut.setText("-");
    jButtonZoomOut.addActionListener(new ViewerFrame_jButtonZoomOut_ActionAdapter(adaptee)); // Event wird an ViewerFrame weiter gegeben

    /*
    Die Zoom-Buttons sind sofort aktiv, wenn beim Start eine Datei
    übergeben wurde; dann ist das Öffnen gesperrt
    */
    if (RpeConstants.STARTDATEI == null){
    jButtonZoomIn.setEnabled(false);
    jButtonZoomOut.setEnabled(false);
    jMenuItemOpen.setEnabled(true);	
    }
    else{
    	jButtonZoomIn.setEnabled(true);
        jButtonZoomOut.setEnabled(true);
        jMenuItemOpen.setEnabled(false);
    }
    jMenuHelp.setText("Help");
    jMenuItemAbout.setText("Info");
    jMenuItemAbout.addActionListener(new ViewerFrame_jMenuItemAbout_ActionAdapter(adaptee));// Event wird an ViewerFrame weiter gegeben
    jMenuItemOnlineHelp.setText("Online Help");
    jMenuItemOnlineHelp.addActionListener(new ViewerFrame_jMenuItemOnlineHelp_ActionAdapter(adaptee));// Event wird an ViewerFrame weiter gegeben
    // The order of the add calls is the order shown in the menu.
    jMenuFile.add(jMenuItemOpen);
    jMenuFile.add(jMenuItemAdd);
    jMenuFile.add(jMenuItemSave);
    jMenuFile.add(jMenuItemPrint);
    jMenuFile.add(jMenuItemExit);
    jMenuHelp.add(jMenuItemAbout);
    jMenuHelp.add(jMenuItemOnlineHelp);
    add(jMenuFile);
    // The zoom buttons sit directly in the bar, between the File and Help menus.
    add(jButtonZoomIn);
    add(jButtonZoomOut);
    add(jMenuHelp);
  }
  /**
   * Runs each time the File menu opens. Items are only ever enabled here, except Add. Add stays
   * disabled when started with a file.
   */
  void jMenuFile_menuSelected(MenuEvent e) {
    if (ViewerFrame.antenna != null) {
      if (RpeConstants.STARTDATEI == null){
      jMenuItemAdd.setEnabled(true);
      }
      jMenuItemSave.setEnabled(true);
      jMenuItemPrint.setEnabled(true);
      /*
      sobald 2 Antennenspezifikationen hinzugefügt wurden, darf
      man nicht mehr hinzufügen.
      */
      if(RpeConstants.VERGLEICHSANZAHL>=2)
      	jMenuItemAdd.setEnabled(false);
    }
  }
}
