/*
 * Empty interface that declares no members, so implementing it adds no behaviour.
 */
package valvovia;

public interface MarkerInterface2 {
}
