/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package valvovia;

public interface EmptyMarker4 {}
