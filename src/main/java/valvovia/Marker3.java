/*
 * Declares no members, so implementing it only adds a type.
 */
package valvovia;

public interface Marker3 {}
