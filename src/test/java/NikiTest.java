/*
 * Runs the robot through Niki.main with commands fed on standard input, then checks what it
 * printed, the program file it wrote and the status labels of the window it opened. A screen test
 * reads pixel colours from the board, and a rules test drives Nikij directly on a world with walls
 * placed by hand. World files and window lookup come from NikiedTest's helpers. After each test
 * every frame is disposed, so that fenster, which keeps the last displayable window of a kind,
 * cannot pick up a window from an earlier test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The robot, started through Niki.main as a user starts it, and its rules in Nikij. */
public class NikiTest implements GUIKonstanten {

  @Rule public TemporaryFolder ordner = new TemporaryFolder();

  @After public void fensterSchliessen() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  @Test public void mainFuehrtBefehleAusUndSchreibtProgramm() throws Exception {
    // A wall at (2,0) and no tools; the same path must reappear inside the generated Welt
    // constructor.
    String welt = NikiedTest.weltDatei(new File(ordner.getRoot(), "w.welt"), new int[][] {{2, 0}}, new int[0][]).getPath();
    File programm = new File(ordner.getRoot(), "Weg.java");
    // The console streams are saved so that the finally block can restore them for later tests,
    // even if main throws.
    InputStream altEin = System.in;
    PrintStream altAus = System.out;
    ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
    // Of these eight commands, the expected program keeps only five: the second vor (robot at
    // (1,0) facing the wall at (2,0)), the first nimm and hupe are missing from it.
    System.setIn(new ByteArrayInputStream("vor\nvor\nnimm\ngib\nnimm\nhupe\nlinks\ngib\n".getBytes()));
    System.setOut(new PrintStream(ausgabe, true));
    try {
      Niki.main(new String[] {welt, programm.getPath()});
    } finally {
      System.setIn(altEin);
      System.setOut(altAus);
    }
    // Exactly one line reaches standard output, and it contains hupe.
    assertEquals(1, ausgabe.toString().split("\n").length);
    assertTrue(ausgabe.toString().contains("hupe"));
    assertEquals(List.of("import niki.Welt;", "import niki.Niki;", "",
        "public class Weg{",
        "    public static void main(String[] args){",
        "        Welt meineWelt = new Welt(\"" + welt + "\");",
        "        Niki meinRoboter = new Niki(meineWelt);",
        "        meinRoboter.vor();",
        "        meinRoboter.gib();",
        "        meinRoboter.nimm();",
        "        meinRoboter.links();",
        "        meinRoboter.gib();",
        "    }",
        "}"), Files.readAllLines(programm.toPath()));
    // Position ( 1 ; 0 ) confirms that only the first vor moved the robot.
    NikiGUI gui = NikiedTest.fenster(NikiGUI.class);
    assertTrue(gui.vorratText.isShowing() && gui.lagerText.isShowing() && gui.positionsText.isShowing());
    assertEquals("Vorrat: 999", gui.vorratText.getText());
    assertEquals("Lager: 1", gui.lagerText.getText());
    assertEquals("(X;Y) = ( 1 ; 0 )", gui.positionsText.getText());
  }

  @Test public void brettZeigtRoboterUndLaesstMauerStehen() throws Exception {
    File datei = NikiedTest.weltDatei(new File(ordner.getRoot(), "m.welt"), new int[][] {{0, 1}}, new int[0][]);
    // The program file can't be created here: the robot runs all the same.
    Niki niki = new Niki(new Welt(datei.getPath()), datei.getPath(), new File(ordner.getRoot(), "fehlt/P.java").getPath());
    NikiGUI gui = NikiedTest.fenster(NikiGUI.class);
    // waitForIdle plus a pause gives the window time to paint before pixels are sampled.
    Robot robot = new Robot();
    robot.waitForIdle();
    Thread.sleep(500);
    // Blocked by the edge: the wall behind the robot stays on the board.
    niki.links();
    niki.vor();
    robot.waitForIdle();
    // Grey in the middle of cell (0,1) means the wall is still drawn after the blocked move.
    assertEquals(new Color(96, 96, 96), farbe(robot, gui, 0, 1));
    // A repaint draws the robot, heading north, again.
    gui.repaint();
    robot.waitForIdle();
    Thread.sleep(300);
    assertEquals(new Color(0, 0, 255), farbe(robot, gui, 0, 0));
  }

  /**
   * Samples the pixel 17 px inside cell (x, y): the board origin RX, RY plus KANTE per cell, the
   * same offset that klick uses.
   */
  private static Color farbe(Robot robot, NikiGUI gui, int x, int y) {
    Point p = gui.getLocationOnScreen();
    return robot.getPixelColor(p.x + RX + KANTE * x + 17, p.y + RY + KANTE * y + 17);
  }

  @Test public void regelnDesRoboters() {
    // The world file does not exist, so the world starts empty.
    Welt welt = new Welt(new File(ordner.getRoot(), "leer.welt").getPath());
    // Walls at (1,0) and (0,1) close in corner (0,0); walls at (15,13) and (16,12) close in corner
    // (16,13) of the 17x14 board.
    for (int[] m : new int[][] {{1, 0}, {0, 1}, {15, 13}, {16, 12}}) welt.getFeld(m[0], m[1]).switchMauer();
    Nikij niki = new Nikij(welt);
    // At (0,0): wall east and south, edge north and west. At (16,13) the other way round.
    for (int r = 0; r < 4; r++) {
      assertFalse(niki.vorneFrei());
      niki.links();
    }
    // Four left turns bring the direction back to 0.
    assertEquals(0, niki.getRichtung());
    assertFalse(niki.vor0());
    niki.setXPosition(16);
    niki.setYPosition(13);
    for (int r = 0; r < 4; r++) {
      niki.setRichtung(r);
      assertFalse(niki.vorneFrei());
    }
    niki.setXPosition(5);
    niki.setYPosition(5);
    // At (5,5) nothing blocks, so vor0 succeeds in every direction; the position is reset each
    // time because a successful vor0 moves the robot.
    for (int r = 0; r < 4; r++) {
      niki.setRichtung(r);
      assertTrue(niki.vor0());
      niki.setXPosition(5);
      niki.setYPosition(5);
    }
    // With an empty supply gib0 fails and changes neither the supply nor the field.
    niki.setVorrat(0);
    assertFalse(niki.gib0());
    assertEquals(0, niki.getVorrat());
    assertEquals(0, welt.getFeld(5, 5).getWerkzeugAnzahl());
  }
}
