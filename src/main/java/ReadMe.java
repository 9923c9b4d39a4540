/*
 * Opens a read-only text window with a fixed header and appends the named file to it line by line.
 * The window is shown before reading, so text appears as it is read. A missing or unreadable file
 * leaves only the header and prints a message.
 */
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.FileInputStream;

public class ReadMe extends Frame {

    public ReadMe(String filename) {
    
      super("OOP-Java-Niki,                              Dr.Mustermann");

          resize(640, 480);

      String line = "";
      String info = "                        Informationen zum NIKI-System, 18.04.2004, Max Mustermann\n" +
       "                        ===============================================\n\n";

      TextArea ta = new TextArea(info);
      ta.setEditable(false);
      add(ta);
      // Closing only hides this window; the rest of the program keeps running.
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) { hide(); }
      });

      show();

      //read from file

     try(FileInputStream an = new FileInputStream(filename)){
      DataInputStream dan = new DataInputStream(an);

      while (true)  {
      // readLine returns null at end of file, which ends the loop.
      line = dan.readLine();
      if(line == null)  break;
      ta.append(line + "\n");
      }
      }
      catch (Exception e) {
        System.out.println("README Datei nicht gefunden");
      }

  }

}
