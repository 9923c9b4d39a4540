/**
 * Action codes passed to the GUI update after each robot step.
 */
public interface NikiKonstanten {

  final static int ROBOTER_NEU = 0;
  final static int ROBOTER_VOR = 1;
  final static int ROBOTER_RICHTUNG = 2;
  final static int WERKZEUG = 3;
}
