package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import javax.swing.UIManager;

/**
 * Hauptklasse zum Einlesen von Antennenspezifikationen (Metafiles)
 * und darstellen in einem Grafik-Konfigurator.
 *
 */

public class Viewer {
    /**
     * When false, validate() is used instead of pack(), so the frame keeps its own size.
     */
    boolean packFrame = false;

    /** Konstruktor */
    public Viewer() {
        ViewerFrame frame = new ViewerFrame();
        if (packFrame) {
            frame.pack();
        } else {
            frame.validate();
        }
        /*
         Beim Aufrufen mit einem Dateinamen als Parameter wird
         dieser sofort gelesen
        */
        if(RpeConstants.STARTDATEI != null){
        	// The file is read before the frame becomes visible.
        	frame.parameterStart();
        }
       
        frame.setVisible(true);
    }
    /** main */
    public static void main(String[] args) {
      String datei="";
  	  // If setting the look and feel throws, the arguments are skipped and the viewer starts
  	  // without a file.
  	  try {
  		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  		
        if (args.length>=1){
        	for (int i=0;i<args.length;i=i+1){
        		// Each argument gets a leading space. Example: "my" "file.rpe" gives " my
        		// file.rpe", and substring(1) turns it into "my file.rpe".
        		datei=datei+" "+args[i];
            }
        	/*
        	 Die Parameter werden, durch Leerzeichen getrennt, zu
        	 einem Dateinamen zusammengesetzt.
        	*/
        	RpeConstants.STARTDATEI=datei.substring(1);
        }
      }
      catch(Exception e) {
  		e.printStackTrace();
  	  }
        // Must come after STARTDATEI is set, because RpeMenuBar and the constructor read it.
        new Viewer();
    }
}
