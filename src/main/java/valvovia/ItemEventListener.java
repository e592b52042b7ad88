package valvovia;

/**
 * Callbacks for items being added, changed, moved and removed.
 */
public interface ItemEventListener {
    void onItemAdded(ItemType type, DataSpec2 item);

    void onItemChanged(ItemType type, DataSpec2 item, boolean selected, int index);

    void onItemMoved(ItemType type, DataSpec2 item, boolean selected);

    void onItemRemoved(ItemType type, DataSpec2 item, boolean selected);
}
