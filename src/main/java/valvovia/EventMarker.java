/*
 * Marker interface with no methods; it only tags implementing types.
 */
package valvovia;

public interface EventMarker {
}
