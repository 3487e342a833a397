/*
 * Builds the main viewer window: a black header of logo images, a scrollable canvas for the loaded
 * antenna, and a status bar. Construction first restores window bounds and last-used folders from
 * a serialized preferences file in the user's home folder. It then reads one display setting from
 * an ini file in the working folder into a shared constant. Menu handlers load radiation-pattern
 * files into the static antenna field and repaint the canvas, zoom by resizing the canvas, save
 * its drawing as PNG or PDF, or print it. Exiting writes the current bounds back to the
 * preferences file and ends the JVM.
 */
package de.lorberex.rfs.rpe.viewer;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import de.lorberex.rfs.rpe.viewer.component.AntennaException;
import de.lorberex.rfs.rpe.viewer.data.Antenna;
import de.lorberex.rfs.rpe.viewer.data.RadiationPatternDataReader;
import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ViewerFrame extends JFrame {
  JPanel contentPane;
  JPanel headerPane = new JPanel();
  JLabel statusBar = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  GridBagLayout gbl = new GridBagLayout();
  JScrollPane scrollPane = new JScrollPane();
  RpeCanvas jPanelAntenna = new RpeCanvas();

  /**
   * Last antenna loaded by open, add or parameterStart, shared as a static. Save and print read
   * its format and type, so a file must be loaded before either is used.
   */
  public static Antenna antenna;

  /** points-per-millimeter */
  private static final double MMTOPT = 2.835;
  /**
   * Window bounds plus the last open and save folders. Filled by getPreferences before the window
   * is laid out, and serialized again on exit.
   */
  Preferences prefs;

  // MenuBar
  RpeMenuBar rpeMenuBar = new RpeMenuBar(this);

  //Construct the frame
  public ViewerFrame() {
    // Without this mask, processWindowEvent would not see the closing event that routes to the
    // exit handler.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // Any exception from building the window is only printed, so the frame can still be shown
      // partly built.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {

  	// Must run first: the info dialog below is centred using the size and location this sets.
  	getPreferences();
  	getDarstellung();

  	// Icons are looked up next to this class's package on the classpath.
  	ImageIcon image = new ImageIcon(ViewerFrame.class.getResource("rfs-icon.png"));
  	this.setIconImage(image.getImage());

    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setTitle("RFS RPE-Viewer");

    // Header:
    headerPane.setBackground(Color.black);
    headerPane.setPreferredSize(new Dimension(400, 60));
    headerPane.setLayout(gbl);
    JLabel symbolLabel = new JLabel();
    ImageIcon symbolIcon = new ImageIcon(ViewerFrame.class.getResource("rfs-symbol.gif"));
    symbolLabel.setIcon(symbolIcon);
    GridBagConstraints sgbc = new GridBagConstraints();
    sgbc.gridx = 0;
    sgbc.gridy = 0;
    sgbc.gridwidth = 1;
    sgbc.gridheight = 3;
    sgbc.insets = new Insets(10, 25, 10, 10);
    sgbc.fill = GridBagConstraints.NONE;
    sgbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(symbolLabel, sgbc);
    // These add() constraints replace the ones set just above, so the ipadx of 25 is the one in
    // effect.
    headerPane.add(symbolLabel, new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, new Insets(10, 25, 10, 10), 25, 0));
    JLabel nameLabel = new JLabel();
    ImageIcon nameIcon = new ImageIcon(ViewerFrame.class.getResource("rfs-name.gif"));
    nameLabel.setIcon(nameIcon);
    GridBagConstraints ngbc = new GridBagConstraints();
    ngbc.gridx = 1;
    ngbc.gridy = 1;
    ngbc.gridwidth = 1;
    ngbc.gridheight = 1;
    ngbc.insets = new Insets(24, 10, 0, 0);
    ngbc.fill = GridBagConstraints.NONE;
    ngbc.anchor = GridBagConstraints.SOUTHWEST;
    gbl.setConstraints(nameLabel, ngbc);
    // These constraints are the ones kept: a gridwidth of 2 and a weightx of 0.5 let the name
    // image take the spare width.
    headerPane.add(nameLabel, new GridBagConstraints(1, 1, 2, 1, 0.5, 0.0, GridBagConstraints.SOUTHWEST,
        GridBagConstraints.NONE, new Insets(24, 10, 0, 0), 75, 0));
    JLabel claimLabel = new JLabel();
    ImageIcon claimIcon = new ImageIcon(ViewerFrame.class.getResource("rfs-claim2.gif"));
    claimLabel.setIcon(claimIcon);
    GridBagConstraints cgbc = new GridBagConstraints();
    cgbc.gridx = 2;
    cgbc.gridy = 2;
    cgbc.gridwidth = 1;
    cgbc.gridheight = 1;
    cgbc.insets = new Insets(6, 1, 0, 20);
    cgbc.fill = GridBagConstraints.NONE;
    cgbc.anchor = GridBagConstraints.SOUTHEAST;
    gbl.setConstraints(claimLabel, cgbc);
    // The kept constraints give a left inset of 200, which pushes the claim image toward the right
    // edge.
    headerPane.add(claimLabel, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST,
        GridBagConstraints.NONE, new Insets(6, 200, 0, 20), 0, 0));

    // StatusBar
    statusBar.setBorder(BorderFactory.createLineBorder(Color.black));
    statusBar.setBorder(new CompoundBorder(LineBorder.createGrayLineBorder(),
       new EmptyBorder(2, 2, 2, 2)));
    // A space instead of empty text keeps the status bar one text line tall.
    statusBar.setText(" ");
    
    // Scrollbars
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.getViewport().setBackground(Color.white);
    scrollPane.setMinimumSize(new Dimension(400, 350));
    scrollPane.setPreferredSize(new Dimension(400, 350));
    // The canvas is the viewport's view, so its preferred size drives the scrollbars; zoom, open
    // and save all change that size.
    scrollPane.getViewport().add(jPanelAntenna, null);
    contentPane.add(headerPane, BorderLayout.NORTH);
    contentPane.add(statusBar, BorderLayout.SOUTH);
    contentPane.add(scrollPane, BorderLayout.CENTER);

    // Show MenuBar
  	this.setJMenuBar(rpeMenuBar);
  	
    // Show Infodialog
  	if(RpeConstants.STARTDATEI == null){
  		// The info dialog opens only when no start file was given on the command line.
  		ViewerFrame_Infodialog stdlg = new ViewerFrame_Infodialog(this);
  		Dimension stdlgSize = stdlg.getPreferredSize();
  		Dimension frmSize = this.getSize();
  		Point loc = this.getLocation();
  		// The dialog is centred on the frame. For example, a 400-wide frame at x 100 with a
  		// 300-wide dialog gives (400 - 300) / 2 + 100 = 150.
  		stdlg.setLocation((frmSize.width - stdlgSize.width) / 2 + loc.x, (frmSize.height - stdlgSize.height) / 2 + loc.y);
  		stdlg.pack();
  		stdlg.show();
  	}
  }

  /**
   * Gets the preferences.
   */
  private void getPreferences() {
  	try{
  		// A file that cannot be opened or read, or holds an unknown class, leads to the defaults
  		// below.
  		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(new File(System.getProperty("user.home"), "rpe.prefered")));
  		try{
  			// A successful read replaces the defaults entirely, including both folder paths.
  			this.prefs = (Preferences) ois.readObject();
  			System.getProperties().list(System.out);
  		}
  		catch(ClassNotFoundException ex){
  			throw new IOException(ex);
  		}
  		finally{
  			// Closing in finally also releases the file when readObject fails.
  			ois.close();
  		}
  	}
  	catch(IOException ex){
  		// Defaults: a 400 x 400 window at (100, 100), with the working folder for both open and
  		// save.
  		this.prefs = new Preferences();
  		this.prefs.setX(100);
  		this.prefs.setY(100);
  		this.prefs.setWidth(400);
  		this.prefs.setHeight(400);
  		this.prefs.setOpenPath(System.getProperty("user.dir"));
  		this.prefs.setSavePath(System.getProperty("user.dir"));
  	}
  	finally{
  		// Runs on both paths, so the window always takes either the saved bounds or the defaults.
  		this.setSize(prefs.getWidth(), prefs.getHeight());
          this.setLocation(prefs.getX(), prefs.getY());
  	}
  }

  /**
   * Gets the two-sided representation types.
   */
  private void getDarstellung() {
	  try{
		  // rpe.ini is read from the working folder, not from the home folder like the
		  // preferences.
		  BufferedReader	reader = new BufferedReader(new FileReader(new File(System.getProperty("user.dir"), "rpe.ini")));
		  String zeile = "";
		  // Holds the last section header seen; it is cleared once its value line has been used.
		  String teiler = "";
		  
		  while( (zeile = reader.readLine()) != null ){      
			  // Only the line right after the "[two-sided representation]" header is taken.
			  if(teiler.equals("[two-sided representation]")){
				  // The check comes before header detection, so the line right after the header is
				  // taken even if it starts with "[".
				  RpeConstants.DARSTELLUNGSTYPEN = zeile;
				  teiler = "";
			  }
			  
			  // Example: the lines "[two-sided representation]", "A;B", "C" store "A;B". "C" is
			  // skipped because teiler was cleared.
			  if( (zeile.indexOf("[")) == 0 ){
			      teiler = zeile;
			  }
		   }
		  
		  reader.close();
	  }catch(IOException ex){
		  // A missing or unreadable file leaves DARSTELLUNGSTYPEN at whatever value it already
		  // had.
		  System.out.println("An error occurred during reading configuration file.");
	  }
  }  
  
  /**
   * Closes the RPE-Viewer.
   * 
   * @param e ActionEvent
   * @see java.awt.event.ActionListener
   */
  public void jMenuItemExit_actionPerformed(ActionEvent e) {
	  ObjectOutputStream oos = null;
	  try{
		  // Opening the stream creates or truncates the file before the bounds are copied in.
		  oos = new ObjectOutputStream(new FileOutputStream(new File(System.getProperty("user.home"), "rpe.prefered")));
		  // Copying the current bounds lets the next start reopen the window where it was closed.
		  this.prefs.setWidth(this.getWidth());
		  this.prefs.setHeight(this.getHeight());
		  this.prefs.setX(this.getX());
		  this.prefs.setY(this.getY());
		  oos.writeObject(prefs);
		  // Any write failure is ignored, so the exit below happens even if nothing was saved.
		  oos.close();
	  }catch(IOException e1){
		  
	  }

	  // Also reached from processWindowEvent with a null event, which this method never reads.
	  System.exit(0);
  }

  /**
   * Shows RFS InfoDialog.
   * 
   * @param e ActionEvent
   * @see java.awt.event.ActionListener
   */
  public void jMenuItemAbout_actionPerformed(ActionEvent e) {
    ViewerFrame_Infodialog dlg = new ViewerFrame_Infodialog(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Modal, so show() blocks the caller until the dialog is closed.
    dlg.setModal(true);
    dlg.pack();
    dlg.show();
  }

  /**
   * Shows Online Help.
   * 
   * @param e ActionEvent
   * @see java.awt.event.ActionListener
   */
  public void jMenuItemOnlineHelp_actionPerformed(ActionEvent e){
	  ViewerFrame_Onlinehelp hlp = new ViewerFrame_Onlinehelp();
	  Dimension dlgSize = hlp.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc = this.getLocation();
	  // Centred on the frame with the same arithmetic as the About dialog.
	  hlp.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  hlp.pack();
	  hlp.show();
  }

  /**
   * Zooms into an antenna graph.
   * 
   * @param e ActionEvent
   * @see java.awt.event.ActionListener
   */
  public void jButtonZoomIn_actionPerformed(ActionEvent e) {
  	try{
  	  // Each zoom-in adds 1 to the step counter that zoom-out checks.
  	  RpeConstants.ZOOMSTUFE += 1d;
  	  // The new size comes from the canvas's current size times ZOOMFAKTOR, truncated. With a
  	  // factor of 1.5, a 400 x 350 canvas becomes 600 x 525.
  	  int width = (int)(jPanelAntenna.getWidth() * RpeConstants.ZOOMFAKTOR);
  	  int height = (int)(jPanelAntenna.getHeight() * RpeConstants.ZOOMFAKTOR);
  	  jPanelAntenna.setPreferredSize(new Dimension(width, height));
  	  // revalidate makes the scroll pane lay out the canvas again, so the scrollbars match its new
  	  // preferred size.
  	  jPanelAntenna.revalidate();
	}catch (Exception ex){
		String message = "An error occurred during zooming in.";
		JOptionPane.showMessageDialog(this, message+ "\n\r" +ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}
  }

  /**
   * Zooms out of an antenna graph.
   * 
   * @param e ActionEvent
   * @see java.awt.event.ActionListener
   */
  public void jButtonZoomOut_actionPerformed(ActionEvent e) {
	  try{
		  // Zooming out is allowed only while the step counter is above 0.5.
		  if(RpeConstants.ZOOMSTUFE > 0.5){
			  RpeConstants.ZOOMSTUFE -= 1f;
			  // Dividing by the same factor undoes one zoom-in, apart from the pixels lost to
			  // integer truncation.
			  int width = (int)(jPanelAntenna.getWidth() / RpeConstants.ZOOMFAKTOR);
			  int height = (int)(jPanelAntenna.getHeight() / RpeConstants.ZOOMFAKTOR);
			  jPanelAntenna.setPreferredSize(new Dimension(width, height));
			  jPanelAntenna.revalidate();
		  }
	  }catch (Exception ex){
		  String message = "An error occurred during zooming out.";
		  JOptionPane.showMessageDialog(this, message+ "\n\r" +ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	  }     
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The default handling runs first; a closing window then goes through the exit handler so the
    // preferences are written.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      jMenuItemExit_actionPerformed(null);
    }
  }

  void jMenuItemOpen_actionPerformed(ActionEvent e) {
  	setCursor(new Cursor(Cursor.WAIT_CURSOR));
  	try{
  		  // Sets the canvas back to the viewport's size before loading, so a new file starts
  		  // unzoomed.
  		  jPanelAntenna.setPreferredSize(new Dimension(scrollPane.getWidth(), scrollPane.getHeight()));
  		  jPanelAntenna.revalidate();
	      JFileChooser chooser = new JFileChooser(this.prefs.getOpenPath());
	      int option = chooser.showOpenDialog(this);
	      if(option == JFileChooser.APPROVE_OPTION){
		      File datei = chooser.getSelectedFile();
	  		  // Remembers the folder so the next open or add chooser starts there.
	  		  this.prefs.setOpenPath(datei.getParent());
	  		  
	  		  // A FileNotFoundException raised here reaches the catch that shows "File doesn't
	  		  // exist.".
	  		  Reader reader = new FileReader(datei);
		      RadiationPatternDataReader data = new RadiationPatternDataReader(reader);
		      // Replaces the shared antenna; the repaint then draws the new data.
		      antenna = data.getAntenna();
		      jPanelAntenna.repaint();
		      statusBar.setText("Data imported.");
	      }
	      // The zoom buttons are enabled once the chooser closes, whether or not a file was
	      // chosen.
	      this.rpeMenuBar.jButtonZoomOut.setEnabled(true);
	      this.rpeMenuBar.jButtonZoomIn.setEnabled(true);
  	}catch (FileNotFoundException ex) {
		statusBar.setText("File doesn't exist.");
	}catch (AntennaException ae){
		String message = "An error occurred during data import of antenna.";
		JOptionPane.showMessageDialog(this, message+ "\n\r" +ae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}finally{
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
  }
  
  /**
   * Loads the file named by STARTDATEI like the open handler, but with no chooser, no status text
   * on success and no zoom-button change.
   */
  void parameterStart(){
//  	------- Beispielstart mit Parameter -----------
	  setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  	try{
	  		  jPanelAntenna.setPreferredSize(new Dimension(scrollPane.getWidth(), scrollPane.getHeight()));
	  		  jPanelAntenna.revalidate();

		  		Reader reader = new FileReader(RpeConstants.STARTDATEI);
			    RadiationPatternDataReader data = new RadiationPatternDataReader(reader);
			    antenna = data.getAntenna();
			    jPanelAntenna.repaint();
	  	}catch (FileNotFoundException ex) {
			statusBar.setText("File doesn't exist.");
		}catch (AntennaException ae){
			String message = "An error occurred during data import of antenna.";
			JOptionPane.showMessageDialog(this, message+ "\n\r" +ae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}finally{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
  }
  
  /**
   * Reached only through the adapter's count check, so at most two adds go past the chooser unless
   * cancels lower the count.
   */
  void jMenuItemAdd_actionPerformed(ActionEvent e){
	  setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  	try{
	  		// Each step writes a marker to the status bar; if an uncaught exception stops the
	  		// method, the last marker shows how far it got.
	  		statusBar.setText("-2");
		    JFileChooser chooser = new JFileChooser(this.prefs.getOpenPath());
	  		statusBar.setText("-1");
	  		statusBar.setText(this.prefs.getOpenPath());
		    int option = chooser.showOpenDialog(this);
		    statusBar.setText("0");
		    if(option == JFileChooser.APPROVE_OPTION){
		    	statusBar.setText("1");
		    	File datei = chooser.getSelectedFile();
		    	statusBar.setText("2");
	  		  	this.prefs.setOpenPath(datei.getParent());
	  		  	statusBar.setText("3");
		  		Reader reader = new FileReader(datei);
		    	RadiationPatternDataReader data = new RadiationPatternDataReader(reader);
		    	// The shared antenna now refers to the added file, and the canvas is repainted.
		    	antenna = data.getAntenna();
		    	jPanelAntenna.repaint();
		    	statusBar.setText("Data added.");
		    }else{
		    	// A cancelled chooser gives back the comparison slot the adapter counted.
		    	RpeConstants.VERGLEICHSANZAHL--;
		    }
	  	}catch (FileNotFoundException ex) {
			statusBar.setText("File doesn't exist.");
		}catch (AntennaException ae){
			String message = "An error occurred during data import of antenna.";
			JOptionPane.showMessageDialog(this, message+ "\n\r" +ae.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}finally{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
  }  

  void jMenuItemSave_actionPerformed(ActionEvent e) {
	  setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  int width;
	  int height;
	  // Landscape A4 for the landscape format, else portrait, at 10 canvas units per millimetre:
	  // 297 mm becomes 2970.
	  if(antenna.getFormat() == PageFormat.LANDSCAPE){
		  height = 2100;
		  width = 2970;
	  }else{
		  width = 2100;
		  height = 2970;
	  }
	  try{
	      // The chooser starts in the last save folder, offers only PNG and PDF, and preselects
	      // PDF.
	      JFileChooser chooser = new JFileChooser(this.prefs.getSavePath());
		  Filter filterPng = new Filter("png", "PNG - Portable Network Graphics");
		  Filter filterPdf = new Filter("pdf", "PDF - Portable Document Format");			  
		  chooser.addChoosableFileFilter(filterPng);
		  chooser.addChoosableFileFilter(filterPdf);
		  chooser.setFileFilter(filterPdf);
		  // With accept-all removed, getFileFilter always returns one of the two filters, which
		  // the extension parsing relies on.
		  chooser.setAcceptAllFileFilterUsed(false);
		  int option = chooser.showSaveDialog(this);
		  if(option == JFileChooser.APPROVE_OPTION) {
			  statusBar.setText(" ");
			  File file = chooser.getSelectedFile();
			  this.prefs.setSavePath(file.getParent());
			  if(file != null) {
				  BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
				  Graphics g = image.getGraphics();
				  // The canvas is sized to the page before save draws into the image, so its
				  // drawing covers the whole page-sized area.
				  jPanelAntenna.setSize(width, height);
				  jPanelAntenna.save(g);
				  g.dispose();
				  
				  String mime = chooser.getFileFilter().getDescription();
				  // The extension is cut from the chosen filter's description, from two characters
				  // after its last '(' up to its last ')'. It therefore depends on how Filter
				  // builds that text.
				  mime = mime.substring(mime.lastIndexOf("(") + 2, mime.lastIndexOf(")"));
				  String filename = file.getPath();
				  // The extension is appended only when missing: "plot" becomes "plot.pdf", while
				  // "plot.pdf" stays as it is.
				  if (!file.getPath().endsWith("." + mime)) {
					  filename = file.getPath() + "." + mime;
				  }
		          if(mime.equals("pdf")){
		          	try{        		
		          		Document document;
		          		if(antenna.getFormat() == PageFormat.LANDSCAPE){
		          			height = 2100;
		          			width = 2970;
		          			// A rotated A4 page gives landscape, matching the 2970 x 2100 drawing
		          			// area.
		          			document = new Document(PageSize.A4.rotate());
		          		}else{
		          			width = 2100;
		          			height = 2970;
		          			document = new Document(PageSize.A4);
		          		}
		          		document.left();  
		          		try {  
		          			// The writer must be attached before open() so the page content goes
		          			// to the file.
		          			PdfWriter writer = PdfWriter.getInstance(document,new FileOutputStream(filename));  
		          			document.open();  
		          			PdfContentByte cb = writer.getDirectContent();  
		          			// Scales canvas units to page points. With equal margins, left() +
		          			// right() is the page width, so portrait A4 gives 595 / 2100 ≈ 0.2835
		          			// points per unit, which is MMTOPT per tenth of a millimetre.
		          			cb.concatCTM((document.left()+document.right())/width, 0f, 0f, (document.bottom()+document.top())/height, 0f, 0f);  
		          			// The canvas draws into a graphics area of canvas size, and the
		          			// transform above shrinks it onto the page.
		          			Graphics2D g2 = cb.createGraphics(width, height);      		  
		          			jPanelAntenna.save(g2); 
		          			g2.dispose();
		          			// document.close() below writes the page; if it throws, the catch
		          			// replaces this text.
		          			statusBar.setText("File saved.");
		          		}catch (DocumentException de1) {  
		          			System.err.println(de1.getMessage());  
		          			statusBar.setText("Cannot save PDF file.");
		          		}catch (IOException ioe) {  
		          			System.err.println(ioe.getMessage());  
		          			statusBar.setText("Cannot save PDF file.");
		          		}  
		          		// Runs after both inner catches; an exception from close is caught by the
		          		// catch below.
		          		document.close();
		          	}catch (Exception ex){
		          		statusBar.setText("Cannot save PDF file.");
		          	}
		          }else{
		          	// The page image drawn above becomes the PNG file.
		          	ImageIO.write(image, "png", new File(filename));
		          	statusBar.setText("File saved.");
		          }
			  }
		  }
	  } catch (Exception ex) {
		  // Covers any other failure in this block, such as an ImageIO write error.
		  statusBar.setText("Cannot save file.");
	  }finally{
		  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  }
  }
  
  void jMenuItemPrint_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    PrinterJob pjob = PrinterJob.getPrinterJob();
    // The antenna type in the job name shows in the print queue.
    pjob.setJobName("RFS - RPE "+antenna.getTyp());
    PageFormat pf = pjob.defaultPage();
    Paper paper = new Paper();
    // A4 in points at MMTOPT: 210 x 2.835 = 595.35 and 297 x 2.835 = 841.995.
    paper.setSize(595.35,841.995);
    if(antenna.getFormat() == PageFormat.LANDSCAPE){
    	// Landscape margins in millimetres: 10 left, 18 top, and a 190 x 261 area (28.35 / 2.835 =
    	// 10).
    	paper.setImageableArea(28.35,51.03, 538.65,739.935);//595.35,841.995
    	pf.setPaper(paper);
    	pf.setOrientation(PageFormat.LANDSCAPE);
    }else{
    	// Portrait margins: 15 mm left, 20 mm top, and a 180 x 257 mm printable area.
    	paper.setImageableArea(42.525,56.7,510.3,728.595);//595.35,841.995
    	pf.setPaper(paper);
    	pf.setOrientation(PageFormat.PORTRAIT);
    }
    // The canvas itself is the Printable, drawn with this page format.
    pjob.setPrintable(jPanelAntenna, pf);
    try {
        // printDialog returns false when the user cancels, so nothing is printed.
        if(pjob.printDialog()){
          pjob.print();
          statusBar.setText("Radiation Pattern Envelope is sent to the printer.");    
        }else{
        	statusBar.setText("Printing process canceled.");	
        }
    }
    catch (PrinterException e1) {
    	String message = "An error occurred during printing.";
    	JOptionPane.showMessageDialog(this, message+ "\n\r" +e1.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
    finally{
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }
}
