/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package valvovia;

public interface EmptyMarker3 {
}
