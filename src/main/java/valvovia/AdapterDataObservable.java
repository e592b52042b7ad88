/*
 * Broadcasts adapter data changes to every registered AdapterObserver, using the observer list
 * kept by android.database.Observable. Each notify method passes its position and count arguments
 * on unchanged, plus the payload in the payload variant, and calls observers from the last
 * registered to the first.
 */
package valvovia;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<AdapterObserver>
{
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }
    
    public final void notifyChanged() {
        // Walking from the last index down lets an observer unregister itself inside its callback
        // without shifting the entries not yet called; every notify loop below uses the same
        // order.
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterObserver)this.mObservers.get(i)).onChanged();
        }
    }
    
    public final void notifyItemRangeChanged(final int n, final int n2) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterObserver)this.mObservers.get(i)).onItemRangeChanged(n, n2);
        }
    }
    
    public final void notifyItemRangeChangedWithPayload(final int n, final int n2, final Object o) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterObserver)this.mObservers.get(i)).onItemRangeChangedWithPayload(n, n2, o);
        }
    }
    
    public final void notifyItemRangeInserted(final int n, final int n2) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterObserver)this.mObservers.get(i)).onItemRangeInserted(n, n2);
        }
    }
    
    public final void notifyItemRangeRemoved(final int n, final int n2) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterObserver)this.mObservers.get(i)).onItemRangeRemoved(n, n2);
        }
    }
}
