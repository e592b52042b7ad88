package valvovia;

/**
 * Declares no methods; implementing it only adds the type.
 */
public interface Marker {
}
