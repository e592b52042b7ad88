/*
 * A mutable holder for a position and three flags: selected, visible and enabled.
 */
package valvovia;

public final class LayoutFlags {
    public int position;
    public boolean isSelected;
    public boolean isVisible;
    public boolean isEnabled;
}
