package valvovia;

/**
 * Marker type adding no members beyond those of MarkerBase.
 */
public interface ResultMarker extends MarkerBase {
}
