/*
 * Builds the 17 by 14 cell grid, loads it from a world file and opens the editor window on it.
 * After three header lines, the file holds one integer per cell, with x outer and y inner. A
 * negative value marks a wall, and any other value is a tool count. weltSchreiben writes that
 * layout back under the same name, using -1 for walls. Positions off the grid all share one wall
 * cell.
 */
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class Welt implements WeltKonstanten {
    
   private Feld matrix[][] = new Feld[BREITE][HOEHE];  
   private Feld randfeld =  new Feld();                 //Feld ausserhalb der Welt, gilt als Mauer
   String dateiname;
   private NikiGUI meinGUI;

    public Welt(String datei) {
 dateiname = datei;

 // The shared outside cell is made a wall once, here.
 randfeld.switchMauer();
 int i,j;
 for( i =0; i < BREITE; i++)for( j=0; j < HOEHE; j++)matrix[i][j] =  new Feld();

 definiereWelt(matrix,datei);
 // The window is built only after loading, so its first paint shows the loaded cells.
 meinGUI = new NikiGUI(this, matrix);
    }      

   private  void definiereWelt(Feld felder[][],String datei){
     String dimy =  "0";
     String dimx =  "0";             
     String info = "";
     String zeile =  "0";

     int res = 0;          

    // The file is closed however the reading ends.
    try(FileInputStream an = new FileInputStream(datei)){
     DataInputStream dan = new DataInputStream(an);

    //drei Kopfzeilen ueberspringen

    dimx = dan.readLine();
    dimy = dan.readLine();
    info = dan.readLine();           
    for(int i=0; i < BREITE; i++) 
      for(int j=0; j < HOEHE; j++) {
     zeile = dan.readLine(); 
     res = Integer.parseInt(zeile);
     if( res < 0 )felder[i][j].switchMauer();
     else felder[i][j].setWerkzeugAnzahl(res);
       }
   }
   catch (Exception e) {
    // A read or parse error stops loading at that point: cells already read keep their values, and
    // the rest stay empty.
    System.out.println("Fehler: Welt-Datei nicht gefunden oder Format falsch");
   }
 }

  public void  weltSchreiben(){

     try{
    //init output
      FileOutputStream pout = new FileOutputStream(dateiname);
      PrintStream ps = new PrintStream(pout);

     ps.println("17");
     ps.println("19");
     ps.println("39");

    for(int i=0; i < BREITE; i++) 
    for(int j=0; j < HOEHE; j++) {
     if(matrix[i][j].istMauer())ps.println("-1");  //Mauer -1 setzen
    else                             
    ps.println(matrix[i][j].getWerkzeugAnzahl());
           } 
      ps.close();
      }
 catch(IOException e){
 System.out.println("keine Schreibrechte oder Platte voll!");
 }
 }

  public Feld getFeld(int x, int y) {
    if(x < BREITE && x >=0 && y < HOEHE && y >= 0)return matrix[x][y];
  else return randfeld;
    }

  //set and activate the graphic user interface for the world

  public void guiAktualisieren(int aktion, Object roboter) {
         meinGUI.aktualisieren(aktion, roboter);
    }
}
