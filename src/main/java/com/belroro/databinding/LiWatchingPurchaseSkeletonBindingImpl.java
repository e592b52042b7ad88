/*
 * Placeholder binding with nothing to bind. invalidateAll sets 0x2 and schedules a pass, and
 * executeBindings only resets the flags to 0, so no view is written.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The placeholder has no expressions. invalidateAll() only clears the dirty bits, and invalidateAll() only makes hasPendingBindings()
 * report pending work until the next invalidateAll().
 */
public class LiWatchingPurchaseSkeletonBindingImpl extends LiWatchingPurchaseSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362506, 1);
        sViewsWithIds.put(2131362580, 2);
        sViewsWithIds.put(2131362581, 3);
    }

    /**
     * Views come in resolved. The flags start at 0 and this constructor does not call
     * invalidateAll.
     */
    public LiWatchingPurchaseSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
            View bottomView, View topView) {
        super(bindingComponent, root, bottomView, topView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here 0x2 only marks that a pass is pending; no view depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings, which zeroes the flags.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flags under the lock and writes no view, so the placeholder's views keep what
        // the layout defines.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}
