/*
 * Five callbacks for data changes: one for a change to the whole set, the others for a range given
 * by its start position and item count.
 */
package valvovia;

/**
 * Observes the changes that AdapterDataObservable reports.
 */
public interface AdapterObserver {
    void onChanged();

    void onItemRangeChanged(int positionStart, int itemCount);

    void onItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);
}
