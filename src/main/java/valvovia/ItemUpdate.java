package valvovia;

/**
 * Carries a single item and holds no other state.
 */
public final class ItemUpdate extends o34 {
    public final k74 item;

    public ItemUpdate(k74 item) {
        this.item = item;
    }
}
