package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Declares no observed fields. Because onFieldChange() always returns false, only invalidateAll() and executeBindings() change
 * dirtyFlags.
 */
public class FmtImWatchingFavoritesSkeletonBindingSw600dpLandImpl extends FmtImWatchingFavoritesSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362433, 1);
        sViewsWithIds.put(2131362434, 2);
        sViewsWithIds.put(2131362432, 3);
    }

    public long dirtyFlags;

    public FmtImWatchingFavoritesSkeletonBindingSw600dpLandImpl(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value ever set, and executeBindings() clears it without touching any view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
