/*
 * Binding for the download skeleton with no data to push; its dirty flags only record whether a
 * pass is pending. invalidateAll() sets 0x2 and requests a rebind, and executeBindings() just
 * resets the flags to 0 under the lock.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;

/**
 * No variables are bound here. invalidateAll() only clears the flags.
 */
public class LiDownloadSkeletonBindingImpl extends LiDownloadSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362506, 1);
        sViewsWithIds.put(R.id.secondShimmerView, 2);
        sViewsWithIds.put(R.id.firstShimmerView, 3);
        sViewsWithIds.put(2131362512, 4);
    }

    /**
     * Unlike the inflating bindings, this constructor never calls invalidateAll(), so hasPendingBindings() is false until invalidateAll()
     * runs.
     */
    public LiDownloadSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, View firstView, View secondView) {
        super(bindingComponent, root, firstView, secondView);
    }

    /**
     * Touches no views; the only effect of a pass is that hasPendingBindings() turns false again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Read and written only inside synchronized(this) blocks in this class.
     */
    public long mDirtyFlags;
}
