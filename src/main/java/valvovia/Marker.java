/*
 * Empty interface with no members to implement.
 */
package valvovia;

public interface Marker {
}
