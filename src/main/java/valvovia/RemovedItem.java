/*
 * Holds one lock-free list node and renders it as "Removed[" followed by the node and "]".
 */
package valvovia;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem {

    public final LockFreeLinkedListNode item;

    public RemovedItem(LockFreeLinkedListNode item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + ']';
    }
}
