/**
 * Moves a robot on the world grid and moves tools between its supply and the cell beneath it.
 * Directions 0 to 3 are east, north, west and south, and north decreases y. The methods ending in
 * 0 return whether the action really happened, so callers can act only on real steps.
 */
public class Nikij extends Roboter {

  public Welt nikisWelt;

    public Nikij(Welt k) {
  nikisWelt = k;
    }

    public boolean vor0() {
  if(vorneFrei()) {
            if (this.getRichtung() == 0 ) this.setXPosition(this.getXPosition()+1);
            if (this.getRichtung() == 1 ) this.setYPosition(this.getYPosition()-1);
            if (this.getRichtung() == 2 ) this.setXPosition(this.getXPosition()-1);
            if (this.getRichtung() == 3 ) this.setYPosition(this.getYPosition()+1);
    return true;
  }
        return false;
    }

    public void links() {
  // Turning left counts up: east 0 becomes north 1, and south 3 wraps round to east 0.
  this.setRichtung((this.getRichtung()+1)%4);
    }

   public boolean nimm0() {
  Feld feld = nikisWelt.getFeld(this.getXPosition(),this.getYPosition());
  //falls Werkzeug da...
  if(feld.getWerkzeugAnzahl() > 0) {
       // - vorrat erhoehen
       this.setVorrat(this.getVorrat() + 1); 
       // - feld verringern
       feld.setWerkzeugAnzahl(feld.getWerkzeugAnzahl() - 1);
    return true;
  }
        return false;
    }

   /**
    * With an empty supply nothing changes and false is returned.
    */
   public boolean gib0() {
  Feld feld = nikisWelt.getFeld(this.getXPosition(),this.getYPosition());
        if(this.getVorrat() > 0) {
            this.setVorrat(this.getVorrat() - 1);
            feld.setWerkzeugAnzahl(feld.getWerkzeugAnzahl() + 1);
    return true;
        }
        return false;
    }

 //kontrolliert ob das Feld vor Niki keine Mauer ist
  public boolean vorneFrei(){
  // Stays false for a direction outside 0 to 3, so such a robot never moves.
  boolean frei = false;
  //feld wo Niki jetzt steht
  int nikiX = this.getXPosition();
        int nikiY = this.getYPosition();

  //Osten
  if ( this.getRichtung()== 0 ) frei = !(nikisWelt.getFeld(nikiX+1, nikiY).istMauer());
  //Norden
        if ( this.getRichtung()==1 ) frei = ! (nikisWelt.getFeld(nikiX, nikiY-1).istMauer());
        //Westen
        if ( this.getRichtung()==2 ) frei =  !(nikisWelt.getFeld(nikiX-1, nikiY).istMauer());
        //Sueden
      if ( this.getRichtung()==3 ) frei = !(nikisWelt.getFeld(nikiX,nikiY+1).istMauer());

  // getFeld answers off-grid positions with a wall cell, so this never lets the robot leave the
  // world.
  return frei;
  }

  //kontrolliert ob das Feld unter Niki leer ist
  public boolean feldLeer(){
  return nikisWelt.getFeld(this.getXPosition(),this.getYPosition()).getWerkzeugAnzahl()==0;
  }

 }
