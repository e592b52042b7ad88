/*
 * Reports whether an item is enabled and whether it is visible.
 */
package valvovia;

public interface Toggleable {
    boolean isEnabled();

    boolean isVisible();
}
