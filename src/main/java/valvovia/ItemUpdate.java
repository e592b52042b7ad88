/*
 * ItemUpdateBase subclass holding one UpdatedItem in its item field.
 */
package valvovia;

public final class ItemUpdate extends ItemUpdateBase {
    public final UpdatedItem item;

    public ItemUpdate(UpdatedItem item) {
        this.item = item;
    }
}
