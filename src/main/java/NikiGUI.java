import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Vector;

public class NikiGUI extends Frame implements GUIKonstanten,NikiKonstanten, WeltKonstanten{
 
  Welt nikisWelt;
  Vector roboterListe;
  int roboterAnzahl;
  int vorrat;
  int lager;
  String pfad;
  int modus = 0;

  Feld matrix[][];


  Image nbild0;
  Image nbild1;
  Image nbild2;
  Image nbild3;
  Image nbild;
  Image mauer;
  Image hammer;
  Image gelb;
  Image tux;
  Image osx;
  Image win;

  TextField vorratText;
  TextField lagerText;
  TextField positionsText;

    /**
     * Images are loaded as class resources from nikibilder/ relative to this class.
     */
    public NikiGUI(Welt k, Feld f[][]) {

      super("OOP-Java-Niki,                              Dr.Mustermann");

          resize(FBREITE, FHOEHE);

        nikisWelt = k;
        matrix = f;
        roboterListe = new Vector();
        roboterAnzahl = 0;

pfad = "nikibilder/";

    URL robi0Adr = getClass().getResource (pfad + "robi0.gif");
    // then generate an Image object for that URL
    nbild0 = Toolkit.getDefaultToolkit().getImage (robi0Adr);

    URL robi1Adr = getClass().getResource (pfad + "robi1.gif");
    nbild1 = Toolkit.getDefaultToolkit().getImage (robi1Adr);

    URL robi2Adr = getClass().getResource (pfad + "robi2.gif");
    nbild2 = Toolkit.getDefaultToolkit().getImage (robi2Adr);

    URL robi3Adr = getClass().getResource (pfad + "robi3.gif");
    nbild3 = Toolkit.getDefaultToolkit().getImage (robi3Adr);


    URL mauerAdr = getClass().getResource (pfad + "mauer.gif");
    mauer = Toolkit.getDefaultToolkit().getImage (mauerAdr);

    URL hammerAdr = getClass().getResource (pfad + "hammer.gif");
    hammer = Toolkit.getDefaultToolkit().getImage (hammerAdr);

    URL gelbAdr = getClass().getResource (pfad + "gelb.gif");
    gelb = Toolkit.getDefaultToolkit().getImage (gelbAdr);

    URL tuxAdr = getClass().getResource (pfad + "tux.gif");
    tux = Toolkit.getDefaultToolkit().getImage (tuxAdr);

    URL osxAdr = getClass().getResource (pfad + "osx.gif");
    osx = Toolkit.getDefaultToolkit().getImage (osxAdr);

    URL winAdr = getClass().getResource (pfad + "win.gif");
    win = Toolkit.getDefaultToolkit().getImage (winAdr);



      Button clear = new Button("clear");
      Button store_world = new Button("store world");
      Button readme = new Button("README");
      Button exit = new Button("E X I T");
      Button wall = new Button("wall");
      Button tools_plus = new Button("tools+");
      Button tools_minus = new Button("tools-");

      Panel  panel = new Panel();
      Label  l = new Label("");
      Label lkritzel = new Label("      NIKI World Editor      ");

      vorratText = new TextField();
      vorratText.setEditable(false);
      lagerText = new TextField();
      lagerText.setEditable(false);
      positionsText = new TextField();
      positionsText.setEditable(false); 
      // Status only: a focused text field would have AWT stop handing this window's own events
      // (mouseDown, WINDOW_DESTROY) to the old event methods.
      vorratText.setFocusable(false);
      lagerText.setFocusable(false);
      positionsText.setFocusable(false);

       panel.setLayout(new GridLayout(12,1,1,18));
       panel.add(lkritzel);
       panel.add(l);
       panel.add(clear );

       panel.add(wall);
       panel.add(tools_plus);
       panel.add(tools_minus);
       panel.add(store_world );
       panel.add(readme);
       panel.add(vorratText);
       panel.add(lagerText);
       panel.add(positionsText);
       panel.add(l);
       panel.add(l);
       panel.add(exit);

       

      setLayout(new BorderLayout());
      add(panel,"East");

      setVisible(true);

        show();
    }

    private void clearFeld(){
    int x, y;
    //handle every field of the world one by one
    for(x =0; x < BREITE; x++)for(y=0; y < HOEHE; y++){

    // Switching twice keeps the wall state but resets the tool count to 0.
    matrix[x][y].switchMauer();
    matrix[x][y].switchMauer();

   // Then any wall left is removed, so every field ends empty and wall-free.
   if(matrix[x][y].istMauer())matrix[x][y].switchMauer();

                           }
   }

    private void statusTextErmitteln(Object roboter){
            Niki r = (Niki) roboter;
    //check up with niki for infos
    int x,y;
    vorrat = r.getVorrat();

   vorratText.setText("Vorrat: " + vorrat); 
    //look where niki stands right now
    x = r.getXPosition();
    y = r.getYPosition();
    //get the appropriate field
    lager =nikisWelt.getFeld(x,y).getWerkzeugAnzahl();

   lagerText.setText("Lager: " + lager);

   positionsText.setText("(X;Y) = ( " + x + " ; " +y + " )");
   }

    public void aktualisieren(int Aktion, Object roboter) {
    int feldX = 0;
    int feldY = 0;

      // Draws straight onto the window instead of through paint, touching only the affected cells.
      Graphics g = getGraphics();
    Niki r = (Niki) roboter;

    switch (Aktion){
         // No break: a new robot goes through the same erase, redraw and status path as a move.
         case  ROBOTER_NEU:
             roboterListe.addElement(roboter);
             roboterAnzahl++;

         case  ROBOTER_VOR:
//the main purpose:clean up where robot was standing
    //where is robot standing?
          feldX = r.getXPosition();
     feldY = r.getYPosition();

      //correct coordinates according to robots view 
     switch (r.getRichtung()) {
          case 0: //Osten
        if( feldX > 0 ) feldX--;
              break;
      case 1: //Norden
        feldY++;
              break;
      case 2: //Westen
        feldX++;
              break;
      case 3: //Sueden
        feldY--;
              break;
      default:
          }
     //erase last drawing of niki in his last position, according to 
     //what ground he was standing on, two alternatives: yellow or hammer

    if(nikisWelt.getFeld(feldX, feldY).getWerkzeugAnzahl() == 0){
    nbild = gelb ;
        }else nbild = hammer;

             // Cell origin is RX+1+KANTE*x, e.g. x = 2 gives 10+1+70 = 81. The 34-pixel image fits
             // inside the 35-pixel grid cell.
             g.drawImage(nbild,RX+1+ KANTE*feldX,RY+1+ KANTE*feldY,BREIT,HOCH,this);

      // ROBOTER_RICHTUNG and WERKZEUG land here: nothing is erased, robots and status are redrawn.
      default: 
             }
         paintRoboter(g);
   g.dispose();
   statusTextErmitteln(roboter);
    }

    //in this method everything is drawn that cannot be changed
    public void paint(Graphics g) {
    // Order matters: fields first, then walls and hammers, then the robots on top.
    paintFelder(g);
         g.drawImage(tux,10,531,39,39,this);                         
    paintHindernis(g);
    paintRoboter(g);
         g.drawImage(osx,59,531,39,39,this);  
         g.drawImage(win,108,531,39,39,this); 

      g.setFont(new Font("SansSerif",Font.BOLD,14));
          g.drawString("FB Informatik, Beispielschule Musterstadt",205,561); 
    }

    //draw every robot ,that was ever created
     //attention: old position,visible in the run before,was erased by synchronus run

    public void paintRoboter(Graphics g) {
     // Direction 0..3 selects the east, north, west or south image.
     for(int i=0; i < roboterAnzahl; i++) {
      Niki r = (Niki) roboterListe.elementAt(i);
      switch (r.getRichtung()) {
             case 0: //Osten
        nbild = nbild0;
        break;
              case 1: //Norden
        nbild = nbild1;
        break;
      case 2: //Westen
        nbild = nbild2;
        break;
      case 3: //Sueden
        nbild = nbild3;
        break;
      default:
      }
      int copyX = RX+1+ KANTE*r.getXPosition();  //correct robot´s position according to window´s layout
      int copyY = RY+1+ KANTE*r.getYPosition();  //

             g.drawImage(nbild,copyX,copyY,BREIT,HOCH,this);

      }
    }

    //draw a rectangle and  around HOEHE*BREITE yellow squares
    private void paintFelder(Graphics g) {

        g.setColor(Color.yellow);
    g.fillRect(RX,RY,RB,RH);
          g.setColor(Color.black);
      g.drawRect(RX, RY, RB, RH);
          Toolkit.getDefaultToolkit().sync();

    int i;

    // Line i = 0 coincides with the border already drawn.
    for( i=0; i < HOEHE; i++)g.drawLine(RX,RY+i*KANTE,RB+RX,RY+i*KANTE);
    for( i=0; i < BREITE; i++)g.drawLine(RX+i*KANTE, RY, RX+i*KANTE, RH+RY);

    }
    //paint all obstacles : walls and hammers
    private void paintHindernis(Graphics g) {

     for(int feldX=0; feldX < BREITE; feldX++)
      for(int feldY=0; feldY < HOEHE; feldY++){

    //generate the coordinates of the middle of each field according current resizing
      int copyX = RX+1+ KANTE*feldX;
      int copyY = RY+1+ KANTE*feldY;
      Feld feld = nikisWelt.getFeld(feldX, feldY);
      if (feld.istMauer()){
        nbild = mauer ;
                   g.drawImage(nbild,copyX,copyY, BREIT,HOCH,this);
      }
      else if ( feld.getWerkzeugAnzahl() > 0){
        nbild = hammer;
             g.drawImage(nbild,copyX,copyY,BREIT,HOCH,this);
      }
    }
    }

  public void pause(int ms){
  try{Thread.currentThread().sleep(ms);}
  catch(InterruptedException e){
  System.out.println("trallala");}
  }

  /**
   * Closing the window ends the whole program.
   */
  public boolean handleEvent(Event evt) {
    switch (evt.id) {  
     case Event.WINDOW_DESTROY: 
         System.exit(0);
         return true;
     default: 
         return super.handleEvent(evt);
    }
  } 
  public boolean mouseDown(Event evt, int x, int y) {

  if( x > RX && y > RY && x < RX+RB && y < RY+RH){
  // Pixel to cell, e.g. x = 80 gives (80-10)/35 = 2.
  int feldX = (x - RX) /KANTE;
  int feldY = (y - RY) /KANTE;


  Feld feld = nikisWelt.getFeld(feldX, feldY);

    switch (modus) {
      case 0: //mauer

    // Turning a field into a wall also clears its tools.
    feld.switchMauer();
        break;
      case 1: //einen draufpacken

    int Anzahl =  feld.getWerkzeugAnzahl();

    // Has no effect on a wall field.
    feld.setWerkzeugAnzahl(Anzahl+1);
        break;

      case 2: //einen wegnehmen

     Anzahl =  feld.getWerkzeugAnzahl();
     feld.setWerkzeugAnzahl(Anzahl-1);

     Anzahl =  feld.getWerkzeugAnzahl();
     // The count never drops below 0.
     if ( Anzahl < 0)feld.setWerkzeugAnzahl(0);
        break;

      default:
    }

      Graphics g = getGraphics();

    // Blank the clicked cell, then redraw all walls and hammers over the board. Robots are not
    // redrawn.
    g.drawImage(gelb, RX+1+ KANTE*feldX, RY+1+ KANTE*feldY,BREIT,HOCH,this);

        paintHindernis(g);
        g.dispose();
  }

  return true;
  }

 //this method is called when a button was pushed

 public boolean action(Event evt, Object arg) {
  if ("clear".equals(arg)) {
     // Clears all fields, then repaint redraws the empty board.
     clearFeld();
     repaint();
  } else if ("wall".equals(arg)) {
       modus = 0;
     } else if ("tools+".equals(arg)) {
            modus = 1;
  } else if ("tools-".equals(arg)) {
            modus = 2;
  } else if ("store world".equals(arg)) {
     // Overwrites the world file it was loaded from.
     nikisWelt.weltSchreiben( );
  } else if ("README".equals(arg)) {
        // Property NIKI is prepended as is, so it must end with a path separator.
        String verz = System.getProperty("NIKI");
     new ReadMe(verz + "README.txt");
  } else if ("E X I T".equals(arg)) {
     System.exit(0);
  }
  return super.action(evt, arg);
}
}
