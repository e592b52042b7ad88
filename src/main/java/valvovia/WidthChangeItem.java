package valvovia;

/**
 * One <item> of a size-change state list (ColorStateListParser): its width change, null when the
 * item names none.
 */
public final class WidthChangeItem {
    public final SizeValue widthChange;

    public WidthChangeItem(SizeValue widthChange) {
        this.widthChange = widthChange;
    }
}
