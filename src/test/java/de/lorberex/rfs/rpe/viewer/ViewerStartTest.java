/*
 * Each test points user.home at a fresh temporary folder and resets the static viewer state before
 * and after it runs. Most tests start the viewer through Viewer.main and inspect the showing
 * windows. The preferences test constructs ViewerFrame directly. Exit runs in a child JVM that
 * shares the test's home folder, and the next start then reads the preferences the child wrote.
 */
package de.lorberex.rfs.rpe.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start with and without a file, the preferences, Exit, Help > Info and Help > Online Help.
 */
public class ViewerStartTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void setUp() throws Exception {
    Gui.reset();
    System.setProperty("user.home", tmp.newFolder("home").getPath());
  }

  @After
  public void tearDown() throws Exception {
    Gui.reset();
  }

  @Test
  public void startWithoutFileShowsInfoDialogAndOnlyOpen() throws Exception {
    Viewer.main(new String[0]);
    ViewerFrame frame = Gui.frame();
    assertNotNull(frame);
    assertEquals("RFS RPE-Viewer", frame.getTitle());
    // The canvas is searched for anywhere in the content pane's component tree.
    assertNotNull(Gui.find(frame.getContentPane(), RpeCanvas.class));
    // Without a file, the info dialog opens by itself; with a file it stays closed.
    assertNotNull(Gui.showing(ViewerFrame_Infodialog.class));
    // The menu is opened first so that it updates its items. Without data only Open is enabled.
    Gui.openFileMenu(frame);
    RpeMenuBar bar = frame.rpeMenuBar;
    assertTrue(bar.jMenuItemOpen.isEnabled());
    assertFalse(bar.jMenuItemAdd.isEnabled());
    assertFalse(bar.jMenuItemSave.isEnabled());
    assertFalse(bar.jMenuItemPrint.isEnabled());
    assertFalse(bar.jButtonZoomIn.isEnabled());
    assertFalse(bar.jButtonZoomOut.isEnabled());

    // The banner: the logo's middle, on the portrait page fitted into the canvas as the window
    // paints it.
    BufferedImage logo = ImageIO.read(RpeCanvas.class.getResource("rfs-logo.png"));
    RpeCanvas canvas = frame.jPanelAntenna;
    JRootPane root = frame.getRootPane();
    BufferedImage shown = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_RGB);
    Gui.onEdt(() -> {
      Graphics g = shown.getGraphics();
      root.paint(g);
      g.dispose();
    });
    // The 2100 x 2970 portrait page is scaled by the smaller of the two ratios to fit the canvas.
    // For example, a 420 x 297 canvas gives min(0.2, 0.1) = 0.1.
    double scale = Math.min(canvas.getWidth() / 2100.0, canvas.getHeight() / 2970.0);
    // The sample point is the page centre (1050, 1485) moved by 25 page units per logo pixel. With
    // the 16-pixel-wide logo, x is 1050 + 400 = 1450 before scaling; the point is then converted
    // from canvas to root pane coordinates.
    Point middle = SwingUtilities.convertPoint(canvas, (int) (scale * (1050 + 25 * logo.getWidth())),
        (int) (scale * (1485 + 25 * logo.getHeight())), root);
    // The pixel painted there must equal the logo's pixel at (0, 0).
    assertEquals(logo.getRGB(0, 0), shown.getRGB(middle.x, middle.y));
    // With no data loaded, the sheet contains no red.
    assertEquals(0, Gui.count(Gui.sheet(frame), Color.red));
  }

  @Test
  public void startWithFileJoinsArgumentsAndDrawsIt() throws Exception {
    File folder = tmp.newFolder("my data");
    Files.copy(Gui.data("landscape.rpe").toPath(), new File(folder, "landscape.rpe").toPath());
    // The folder name "my data" contains a space, so the path splits into two arguments, as a
    // shell would pass it unquoted. main must join them back with a space.
    String[] path = new File(folder, "landscape.rpe").getPath().split(" ");
    assertEquals(2, path.length);
    // a working folder whose rpe.ini has another section after the listed types
    Files.write(new File(folder, "rpe.ini").toPath(),
        "[two-sided representation]\nTEST-L4\n[other]\n".getBytes("UTF-8"));
    String workingFolder = System.getProperty("user.dir");
    // user.dir is set to the data folder so that its rpe.ini is used, and it is restored right
    // after main.
    System.setProperty("user.dir", folder.getPath());

    Viewer.main(path);
    System.setProperty("user.dir", workingFolder);
    ViewerFrame frame = Gui.frame();
    assertEquals("TEST-L4 Test antenna 4 ft", ViewerFrame.antenna.getTyp());
    // TEST-L4 is listed in the two-sided section and is drawn in format 0, even though another
    // section follows the list.
    assertEquals(0, ViewerFrame.antenna.getFormat());
    assertTrue(Gui.count(Gui.sheet(frame), Color.red) > 0);
    assertNull(Gui.showing(ViewerFrame_Infodialog.class));
    Gui.openFileMenu(frame);
    RpeMenuBar bar = frame.rpeMenuBar;
    // After a start with a file, Open and Add are disabled, while Save and both zoom buttons are
    // enabled.
    assertFalse(bar.jMenuItemOpen.isEnabled());
    assertFalse(bar.jMenuItemAdd.isEnabled());
    assertTrue(bar.jMenuItemSave.isEnabled());
    assertTrue(bar.jButtonZoomIn.isEnabled());
    assertTrue(bar.jButtonZoomOut.isEnabled());
  }

  @Test
  public void startWithMissingFileSaysSo() throws Exception {
    Viewer.main(new String[] {new File(tmp.getRoot(), "none.rpe").getPath()});
    assertEquals("File doesn't exist.", Gui.frame().statusBar.getText());
  }

  /** Exit in a child JVM with its own home folder, then a start there. */
  @Test
  public void exitWritesPreferencesThatTheNextStartUses() throws Exception {
    // The child gets this test's temporary home through -Duser.home, so it writes rpe.prefered
    // where this JVM reads it afterwards.
    File home = new File(System.getProperty("user.home"));
    Process child = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Duser.home=" + home.getPath(),
        "-cp", System.getProperty("java.class.path"),
        ExitChild.class.getName()).inheritIO().start();
    // Exit value 0 shows that Exit ended the child JVM itself; reaching the child's own
    // System.exit(1) would give 1.
    assertTrue(child.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, child.exitValue());
    assertTrue(new File(home, "rpe.prefered").isFile());

    // A new frame in this JVM reads the same home folder and takes its bounds and both folders
    // from the file.
    ViewerFrame frame = new ViewerFrame();
    assertEquals(new Rectangle(30, 40, 640, 480), frame.getBounds());
    assertEquals("/open/here", frame.prefs.getOpenPath());
    assertEquals("/save/here", frame.prefs.getSavePath());

    // a damaged file gives the first start's window
    File prefs = new File(home, "rpe.prefered");
    byte[] written = Files.readAllBytes(prefs.toPath());
    // Cutting the file to half its bytes makes it unreadable, and the frame falls back to bounds
    // 100, 100, 400 x 400.
    Files.write(prefs.toPath(), Arrays.copyOf(written, written.length / 2));
    assertEquals(new Rectangle(100, 100, 400, 400), new ViewerFrame().getBounds());
  }

  /** The child JVM: moves the window, sets both folders and chooses File > Exit. */
  public static class ExitChild {
    public static void main(String[] args) throws Exception {
      ViewerFrame frame = new ViewerFrame();
      SwingUtilities.invokeAndWait(() -> {
        // All of this runs in one event-thread task, so the bounds and both folders are set before
        // Exit is clicked, and Exit writes these values.
        frame.setBounds(30, 40, 640, 480);
        frame.setVisible(true);
        frame.prefs.setOpenPath("/open/here");
        frame.prefs.setSavePath("/save/here");
        frame.rpeMenuBar.jMenuItemExit.doClick();
      });
      // Runs only if Exit did not end the process; the exit value 1 then fails the parent's check.
      System.exit(1);
    }
  }

  @Test
  public void infoShowsNameAndClosesWithOk() throws Exception {
    Viewer.main(new String[] {Gui.data("portrait.rpe").getPath()});
    ViewerFrame frame = Gui.frame();
    StringBuilder seen = new StringBuilder();
    Thread answer = Gui.when(ViewerFrame_Infodialog.class, dlg -> {
      // The name, modality and icon width are collected into one string on the event thread so
      // they can be checked on the test thread.
      seen.append(dlg.nameLabel.getText() + " " + dlg.isModal() + " " + dlg.imageLabel.getIcon().getIconWidth());
      dlg.jButtonOk.doClick();
    });
    Gui.click(frame.rpeMenuBar.jMenuItemAbout);
    answer.join();
    assertEquals("RFS RPE-Viewer true 16", seen.toString());
    // After OK, the dialog is no longer showing.
    assertNull(Gui.showing(ViewerFrame_Infodialog.class));
  }

  @Test
  public void onlineHelpShowsTheHelpPage() throws Exception {
    Viewer.main(new String[] {Gui.data("portrait.rpe").getPath()});
    Gui.click(Gui.frame().rpeMenuBar.jMenuItemOnlineHelp);
    ViewerFrame_Onlinehelp help = Gui.showing(ViewerFrame_Onlinehelp.class);
    assertNotNull(help);
    String text = "";
    // The HTML page may load in the background, so the test polls up to 100 times at 50 ms, at
    // most about 5 seconds, until rpe.ini appears in the text.
    for (int i = 0; i < 100 && !text.contains("rpe.ini"); i++) {
      Thread.sleep(50);
      text = help.helpPane.getDocument().getText(0, help.helpPane.getDocument().getLength());
    }
    assertTrue(text, text.contains("Add") && text.contains("rpe.ini"));
    assertFalse(help.helpPane.isEditable());
  }
}
