  /**
   * Holds one grid cell: a wall flag and a tool count, which stays zero while the cell is a wall.
   */
  public class Feld{
  private boolean mauer = false;
  private  int werkzeugAnzahl = 0;  

  public void switchMauer(){
  mauer = !mauer; 
  werkzeugAnzahl = 0;
  }

  public boolean istMauer(){
  return mauer;
  }

  public void  setWerkzeugAnzahl(int W_Anzahl){
   if( ! mauer ) werkzeugAnzahl = W_Anzahl; else System.out.print("\b");
   }

  public int getWerkzeugAnzahl(){
  return werkzeugAnzahl; 
  }
  }
