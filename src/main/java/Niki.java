import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

public class Niki extends Nikij implements NikiKonstanten {
   
  String weltdat;
  String progdat;
  FileOutputStream pout;
  PrintStream ps;

    public Niki(Welt k, String datei,String pdat) {
	super(k);
      weltdat = datei;
      progdat = pdat;
      // The program header is written before the robot registers with the GUI, so ps exists before
      // the first recorded action.
      programmKopfSchreiben();
	k.guiAktualisieren(ROBOTER_NEU, this);
    }

    public void vor() {
	// Only moves that really happened end up in the generated program and on the GUI.
	if( super.vor0() ){
	  ps.println("        meinRoboter.vor();");
	  nikisWelt.guiAktualisieren(ROBOTER_VOR, this);
	}
    }

    public void links() {
      super.links();
      ps.println("        meinRoboter.links();");
      nikisWelt.guiAktualisieren(ROBOTER_RICHTUNG, this);
    }

    public void nimm() {  
      if( super.nimm0() )ps.println("        meinRoboter.nimm();");
      nikisWelt.guiAktualisieren(WERKZEUG, this);
    }

    public void gib() {
      if( super.gib0() )ps.println("        meinRoboter.gib();");
      nikisWelt.guiAktualisieren(WERKZEUG, this);
    }
   
   /**
    * Start: java Niki WELT.welt PROGRAMM.java, then one command a line (vor, links, nimm, gib)
    * until the end of input.
    */
   public static void main(String[] argumente) throws IOException {
      Niki niki = new Niki(new Welt(argumente[0]), argumente[0], argumente[1]);
      BufferedReader eingabe = new BufferedReader(new InputStreamReader(System.in));
      String befehl;
      while((befehl = eingabe.readLine()) != null) {
         befehl = befehl.trim();
         if(befehl.equals("vor")) niki.vor();
         else if(befehl.equals("links")) niki.links();
         else if(befehl.equals("nimm")) niki.nimm();
         else if(befehl.equals("gib")) niki.gib();
         else System.out.println("unbekannter Befehl: " + befehl + " (vor, links, nimm, gib)");
      }
      niki.programmEndeSchreiben();
   }

   public void programmKopfSchreiben(){
          try{pout = new FileOutputStream(progdat);}
      catch (IOException e){
      System.out.println("keine Schreibrechte oder Platte voll!");
      }  
    // Without a program file the robot still runs, but nothing is recorded.
    ps = new PrintStream(pout != null ? pout : OutputStream.nullOutputStream());

     while(progdat.endsWith(".java"))progdat = progdat.substring(0,progdat.length()-5);
      
  ps.println("import niki.Welt;");
  ps.println("import niki.Niki;");
  ps.println();

  ps.println("public class " + new File(progdat).getName() + "{");

  ps.println("    public static void main(String[] args){");
  ps.println("        Welt meineWelt = new Welt(\""+weltdat+"\");");
  ps.println("        Niki meinRoboter = new Niki(meineWelt);");
  }
  
   /**
    * Closes main, the class and the file. Without this call the generated source lacks its closing braces.
    */
   public void programmEndeSchreiben(){
  ps.println("    }");
   ps.println("}");
   ps.close();
 }
}
