/*
 * Wraps one WrappedItem, fixed at construction, as an ItemWrapperBase.
 */
package valvovia;

public final class ItemWrapper2 extends ItemWrapperBase {
    public final WrappedItem item;

    public ItemWrapper2(WrappedItem wrappedItem) {
        this.item = wrappedItem;
    }
}
