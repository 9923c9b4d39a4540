/*
 * Starts the world editor through nikied.main and drives it with synthetic button and mouse
 * events. The tests cover reading a world file, getting an empty world when the file is missing,
 * editing cells, saving and reloading, and the README window. Each test starts a window and then
 * finds it with fenster. Because fenster takes the last displayable match, the teardown disposes
 * every frame. weltDatei and fenster are also used by NikiTest.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Robot;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The world editor, started through nikied.main as a user starts it. */
public class NikiedTest implements GUIKonstanten {

  @Rule public TemporaryFolder ordner = new TemporaryFolder();

  @After public void fensterSchliessen() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  /** Writes a world file: walls as {x, y} pairs, tools as {x, y, count}. */
  static File weltDatei(File datei, int[][] mauern, int[][] werkzeuge) throws Exception {
    List<String> zeilen = new ArrayList<>(List.of("17", "14", "Testwelt"));
    for (int i = 0; i < 17 * 14; i++) zeilen.add("0");
    for (int[] m : mauern) zeilen.set(3 + m[0] * 14 + m[1], "-1");
    for (int[] w : werkzeuge) zeilen.set(3 + w[0] * 14 + w[1], "" + w[2]);
    Files.write(datei.toPath(), zeilen);
    return datei;
  }

  /** The newest open window of that kind, e.g. the one that the last started world made. */
  static <T extends Frame> T fenster(Class<T> art) {
    T letztes = null;
    // Disposed frames are no longer displayable and are skipped; the result is null if no window
    // of that kind is open.
    for (Frame f : Frame.getFrames()) if (art.isInstance(f) && f.isDisplayable()) letztes = art.cast(f);
    return letztes;
  }

  private NikiGUI starten(String name) {
    nikied.main(new String[] {name});
    return fenster(NikiGUI.class);
  }

  /** A click on a button of the east panel, as its peer hands it on. */
  private static void knopf(NikiGUI gui, String name) {
    // Assumes component 0 of the window is the button panel; labels must match exactly.
    for (Component c : ((Panel) gui.getComponent(0)).getComponents())
      if (c instanceof Button && name.equals(((Button) c).getLabel())) {
        // Component.dispatchEvent handles the event on the calling thread, so callers can assert
        // its effect right away.
        c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, name));
        return;
      }
    fail("kein Knopf " + name);
  }

  /** A mouse press in the middle of cell (x, y), as the window gets it. */
  private static void klick(NikiGUI gui, int x, int y) {
    // Press with one click of button 1 at window coordinates, the centre offset matching farbe in
    // NikiTest.
    gui.dispatchEvent(new MouseEvent(gui, MouseEvent.MOUSE_PRESSED, 0, 0,
        RX + KANTE * x + 17, RY + KANTE * y + 17, 1, false, MouseEvent.BUTTON1));
  }

  private static void assertLeer(Welt welt) {
    for (int x = 0; x < 17; x++)
      for (int y = 0; y < 14; y++) {
        assertFalse(welt.getFeld(x, y).istMauer());
        assertEquals(0, welt.getFeld(x, y).getWerkzeugAnzahl());
      }
  }

  @Test public void oeffnenLiestMauernUndWerkzeuge() throws Exception {
    File datei = weltDatei(new File(ordner.getRoot(), "w.welt"), new int[][] {{0, 1}}, new int[][] {{2, 5, 3}});
    // The name is passed without .welt, and the walls and tools of w.welt are still read.
    Welt welt = starten(datei.getPath().replace(".welt", "")).nikisWelt;
    assertTrue(welt.getFeld(0, 1).istMauer());
    // The transposed cells (1,0) and (5,2) stay empty, so x and y are not swapped when reading.
    assertFalse(welt.getFeld(1, 0).istMauer());
    assertEquals(3, welt.getFeld(2, 5).getWerkzeugAnzahl());
    assertEquals(0, welt.getFeld(5, 2).getWerkzeugAnzahl());
  }

  @Test public void fehlendeDateiGibtLeereWelt() {
    assertLeer(starten(new File(ordner.getRoot(), "neu").getPath()).nikisWelt);
  }

  @Test public void mausSetztMauernUndWerkzeuge() throws Exception {
    NikiGUI gui = starten(new File(ordner.getRoot(), "m").getPath());
    Welt welt = gui.nikisWelt;
    // A click into a status field first must not take the board's clicks away.
    gui.vorratText.requestFocus();
    // Waits until the focus request has been processed before clicking.
    new Robot().waitForIdle();
    knopf(gui, "wall");
    klick(gui, 3, 4);
    assertTrue(welt.getFeld(3, 4).istMauer());
    knopf(gui, "tools+");
    klick(gui, 3, 4);
    klick(gui, 5, 6);
    klick(gui, 5, 6);
    // tools+ on the wall cell adds nothing; two clicks on (5,6) give 2.
    assertEquals(0, welt.getFeld(3, 4).getWerkzeugAnzahl());
    assertEquals(2, welt.getFeld(5, 6).getWerkzeugAnzahl());
    knopf(gui, "tools-");
    // Three tools- clicks on a count of 2 stop at 0 and never go negative.
    for (int i = 0; i < 3; i++) klick(gui, 5, 6);
    assertEquals(0, welt.getFeld(5, 6).getWerkzeugAnzahl());
    knopf(gui, "wall");
    // In wall mode a second click removes the wall again.
    klick(gui, 3, 4);
    assertFalse(welt.getFeld(3, 4).istMauer());
  }

  @Test public void speichernSchreibtWeltDieWiederGeladenWird() throws Exception {
    File datei = new File(ordner.getRoot(), "s.welt");
    NikiGUI gui = starten(datei.getPath());
    knopf(gui, "wall");
    klick(gui, 16, 13);
    knopf(gui, "tools+");
    klick(gui, 0, 13);
    knopf(gui, "store world");
    // Clearing after saving empties the world in the window but not the file.
    knopf(gui, "clear");
    assertLeer(gui.nikisWelt);
    gui.dispose();

    // 3 header lines plus 238 cells make 241 lines.
    assertEquals(3 + 17 * 14, Files.readAllLines(datei.toPath()).size());
    Welt welt = starten(datei.getPath()).nikisWelt;
    assertTrue(welt.getFeld(16, 13).istMauer());
    assertEquals(1, welt.getFeld(0, 13).getWerkzeugAnzahl());
    // Undoing the two edits leaves an empty world, so no other cell changed on the round trip.
    welt.getFeld(16, 13).switchMauer();
    welt.getFeld(0, 13).setWerkzeugAnzahl(0);
    assertLeer(welt);
  }

  @Test public void readmeZeigtDateiUndVerstecktSichBeimSchliessen() throws Exception {
    NikiGUI gui = starten(new File(ordner.getRoot(), "r").getPath());
    // README.txt is looked up under this property; the first click happens before the file exists
    // and shows only the fixed header.
    System.setProperty("NIKI", ordner.getRoot().getPath() + File.separator);
    knopf(gui, "README");
    String kopf = text(fenster(ReadMe.class));
    Files.write(new File(ordner.getRoot(), "README.txt").toPath(), List.of("erste Zeile", "zweite Zeile"));
    knopf(gui, "README");
    ReadMe readme = fenster(ReadMe.class);
    assertTrue(kopf.contains("Informationen zum NIKI-System"));
    // The second window shows the header followed by each file line ending in a newline.
    assertEquals(kopf + "erste Zeile\nzweite Zeile\n", text(readme));

    // Closing is asked once the window is up and its text has the focus, as for a user.
    TextArea ta = (TextArea) readme.getComponent(0);
    // Waits up to 5 s (50 x 100 ms) for the text area to take the focus.
    for (int i = 0; i < 50 && !ta.isFocusOwner(); i++) Thread.sleep(100);
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(readme, WindowEvent.WINDOW_CLOSING));
    // An empty invokeAndWait returns only after the posted closing event has been handled.
    EventQueue.invokeAndWait(() -> {});
    assertFalse(readme.isVisible());
    // Closing the README hides only that window; the editor stays visible.
    assertTrue(gui.isVisible());
  }

  private static String text(ReadMe readme) {
    return ((TextArea) readme.getComponent(0)).getText();
  }
}
