/*
 * Declares no members, so implementing it adds nothing to a class.
 */
package valvovia;

public interface EmptyMarker11 {
}
