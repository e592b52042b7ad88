/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package valvovia;

public interface Marker8 {}
