package valvovia;

/**
 * Marker type with no members, like the MarkerBase class (an interface can't extend that class).
 */
public interface ResultMarker {
}
