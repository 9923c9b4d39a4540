/**
 * Starts the world editor on the file named by the first argument, adding .welt if missing, or on
 * unbekannte.welt.
 */
public class nikied {
   static String fname;
   static String pname;

   private static void dateiNamen(String[] argumente){

      //argument vom Kommandozeilenprompt uebernehmen
      try{fname = argumente[0];}	
      catch(Exception e){fname = "unbekannte.welt";} 

      if (! fname.endsWith(".welt")) fname = fname.concat(".welt");
    }

      public static void main(String[] argumente) {
             dateiNamen(argumente);
             new Welt(fname); 
     }
}
