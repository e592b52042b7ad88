/*
 * Declares no members beyond those inherited from MarkerInterface4.
 */
package valvovia;

public interface ComposeHost extends MarkerInterface4 {
}
