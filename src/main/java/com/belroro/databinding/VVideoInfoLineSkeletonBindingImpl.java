/*
 * Concrete binding for the five-view layout. Because there is nothing to bind, executeBindings
 * only clears the dirty flags and onFieldChange ignores every notification.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class VVideoInfoLineSkeletonBindingImpl extends VVideoInfoLineSkeletonBinding  {

    /**
     * Gives five view ids the slots 1 to 5 of a binding array. The constructor shown here receives
     * its views directly instead of mapping them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362289, 1);
        sViewsWithIds.put(2131362290, 2);
        sViewsWithIds.put(2131362291, 3);
        sViewsWithIds.put(2131362277, 4);
        sViewsWithIds.put(2131362278, 5);
    }

    /**
     * Starts at 0, so hasPendingBindings() reports false until invalidateAll() sets bit 0.
     */
    public long dirtyFlags;

    /**
     * Clearing the flags under the lock is the whole pass, so hasPendingBindings() returns false
     * afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the five views straight to the base class and does not call invalidateAll(), so
     * nothing is pending until a caller invalidates.
     */
    public VVideoInfoLineSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, View skeletonLine1,
            View skeletonLine2, View skeletonLine3, View skeletonLine4, View skeletonLine5) {
        super(bindingComponent, root, skeletonLine1, skeletonLine2, skeletonLine3, skeletonLine4, skeletonLine5);
    }
}
