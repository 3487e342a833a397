package de.lorberex.rfs.rpe.viewer;

import de.lorberex.rfs.rpe.viewer.util.RpeConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives the viewer as a user would, answering its modal dialogs from a second
 * thread.
 */
class Gui {

  /** A data file of src/test/resources. */
  static File data(String name) throws Exception {
    return new File(Gui.class.getResource("/" + name).toURI());
  }

  /** Clears the viewer's static state and closes all windows. */
  static void reset() throws Exception {
    onEdt(() -> {
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
    ViewerFrame.antenna = null;
    RpeConstants.STARTDATEI = null;
    RpeConstants.VERGLEICHSANZAHL = 0;
    RpeConstants.ZOOMSTUFE = 0;
  }

  /**
   * Waits up to ten seconds for a showing component of the given type and hands it to the action
   * on the event thread. Join the returned thread after the call that shows the dialog.
   */
  static <T> Thread when(Class<T> type, Consumer<T> action) {
    Thread t = new Thread(() -> {
      long end = System.currentTimeMillis() + 10000;
      while (System.currentTimeMillis() < end) {
        for (Window w : Window.getWindows()) {
          T found = w.isShowing() ? find(w, type) : null;
          if (found != null) {
            try {
              onEdt(() -> action.accept(found));
            } catch (Exception e) {
              throw new IllegalStateException(e);
            }
            return;
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
      }
    });
    t.start();
    return t;
  }

  static <T> T find(Component c, Class<T> type) {
    if (type.isInstance(c)) {
      return type.cast(c);
    }
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        T found = find(child, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Clicks a menu item or button; a modal dialog it opens must be answered through when(). */
  static void click(AbstractButton b) throws Exception {
    onEdt(b::doClick);
    onEdt(() -> { });
  }

  /** Opens and closes the File menu, which updates its items. */
  static void openFileMenu(ViewerFrame frame) throws Exception {
    onEdt(() -> {
      frame.rpeMenuBar.jMenuFile.setSelected(true);
      frame.rpeMenuBar.jMenuFile.setSelected(false);
    });
  }

  /** The showing window of the given class, or null. */
  static <T extends Window> T showing(Class<T> type) {
    for (Window w : Window.getWindows()) {
      if (type.isInstance(w) && w.isShowing()) {
        return type.cast(w);
      }
    }
    return null;
  }

  /** The visible main window. */
  static ViewerFrame frame() {
    return showing(ViewerFrame.class);
  }

  /** The sheet as the save handler draws it, landscape 2970 x 2100. */
  static BufferedImage sheet(ViewerFrame frame) throws Exception {
    BufferedImage image = new BufferedImage(2970, 2100, BufferedImage.TYPE_3BYTE_BGR);
    onEdt(() -> {
      Graphics g = image.getGraphics();
      frame.jPanelAntenna.setSize(2970, 2100);
      frame.jPanelAntenna.save(g);
      g.dispose();
    });
    return image;
  }

  static int count(BufferedImage image, Color color) {
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        if (image.getRGB(x, y) == color.getRGB()) {
          n++;
        }
      }
    }
    return n;
  }
}
