/*
 * Declares an empty interface with no methods to implement.
 */
package valvovia;

public interface Marker14 {}
