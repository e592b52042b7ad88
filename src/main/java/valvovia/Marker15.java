/*
 * Declares an empty interface with no methods of its own.
 */
package valvovia;

public interface Marker15 {
}
