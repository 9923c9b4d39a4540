/**
 * Pixel layout: 34-pixel cell images on a 35-pixel grid of 17 by 14 cells, starting at (10, 30).
 */
public interface GUIKonstanten{

   final static int BREIT =  34;
   final static int HOCH =   34;
   final static int KANTE =  35;
   final static int RX =     10;
   final static int RY =     30;
   final static int RB =     KANTE * 17;
   final static int RH =     KANTE * 14;

   final static int FBREITE = 780;
   final static int FHOEHE =  580;
}
