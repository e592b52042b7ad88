/*
 * Receives notification as each Item is added or removed.
 */
package valvovia;

public interface ItemChangeListener {
    void onItemAdded(Item item);

    void onItemRemoved(Item item);
}
