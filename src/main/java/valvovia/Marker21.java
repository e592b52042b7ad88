/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package valvovia;

public interface Marker21 {}
