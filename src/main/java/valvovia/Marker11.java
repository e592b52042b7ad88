/*
 * Interface with no members; implementing it adds only a type.
 */
package valvovia;

public interface Marker11 {
}
