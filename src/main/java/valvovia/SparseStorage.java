/*
 * Holds an index range, five SparseArray tables and two mutable slots, lastItem and lastResult. It
 * only stores this state and has no methods.
 */
package valvovia;

import android.util.SparseArray;

public final class SparseStorage {
    /**
     * Both slots stay null until a caller sets them, and nothing here keeps them in step with each
     * other.
     */
    public Object lastItem;
    public Object lastResult;
    public final int startIndex;
    public final int endIndex;
    public final SparseArray pendingAdds;
    public final SparseArray pendingRemoves;
    public final SparseArray mapped;
    public final SparseArray tracked;
    public final SparseArray cached;

    public SparseStorage(int i, int i2, int i3) {
        switch (i3) {
            case 1:
                this.startIndex = i;
                this.endIndex = i2;
                // Each table is a new int-keyed SparseArray, so no two instances share storage.
                this.pendingAdds = new SparseArray<>();
                this.pendingRemoves = new SparseArray<>();
                this.mapped = new SparseArray<>();
                this.tracked = new SparseArray<>();
                this.cached = new SparseArray<>();
                return;
            default:
                this.startIndex = i;
                this.endIndex = i2;
                this.pendingAdds = new SparseArray<>();
                this.pendingRemoves = new SparseArray<>();
                this.mapped = new SparseArray<>();
                this.tracked = new SparseArray<>();
                this.cached = new SparseArray<>();
                return;
        }
    }
}
