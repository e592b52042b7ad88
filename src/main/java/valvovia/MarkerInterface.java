/*
 * Declares no members; implementing it only marks a type.
 */
package valvovia;

public interface MarkerInterface {
}
