/*
 * Binds the static skeleton layout, which observes no data. Its only state is a dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public class FmtImWatchingHistorySkeletonBindingImpl extends FmtImWatchingHistorySkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362437, 1);
        sViewsWithIds.put(2131362438, 2);
        sViewsWithIds.put(2131362436, 3);
    }

    public long mDirtyFlags;

    public FmtImWatchingHistorySkeletonBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings has no views to update and
            // just clears the flag.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, so every change report returns false as unhandled.
        return false;
    }
}
