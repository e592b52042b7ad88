/*
 * Declares no members, so implementing it adds only a type tag.
 */
package valvovia;

public interface EmptyMarker5 {

}
