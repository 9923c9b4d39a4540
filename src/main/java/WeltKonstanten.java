/**
 * Grid size in cells: 17 columns (x) by 14 rows (y).
 */
public interface WeltKonstanten{

   final static int HOEHE =    14;
   final static int BREITE =  17;
}
