/**
 * Holds a robot's direction, position and tool supply behind plain getters and setters that do no
 * checking.
 */
public class Roboter 
{
    private int richtung = 0; //Startrichtung
    private int xposition = 0; //Startposition
    /**
     * The supply starts at 1000, so gib can succeed 1000 times before anything is picked up.
     */
    private int vorrat = 1000; //heute reichlich Vorrat
    private int yposition = 0; //Startposition

    public Roboter() 
    { 
    }

    public void setRichtung(int r) {
	 richtung = r;  
    }

    public int getRichtung() {
	 return richtung;  
    }
    
    public void setXPosition(int pos) {
	 xposition = pos;  
    }
    
    public int getXPosition() {
	 return xposition;  
    }

    public void  setVorrat(int V_Anzahl){
  vorrat = V_Anzahl; 
   }

  public int getVorrat(){
  return vorrat; 
  }

public int getYPosition(){
  return yposition;
 }

    public void  setYPosition(int y){
  yposition = y;
  }
}
