/*
 * Declares an empty marker interface with no methods.
 */
package valvovia;

public interface Marker2 {
}
