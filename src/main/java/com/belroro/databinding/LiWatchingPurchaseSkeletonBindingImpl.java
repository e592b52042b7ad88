package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The placeholder has no expressions. g() only clears the dirty bits, and m() only makes l()
 * report pending work until the next g().
 */
public class LiWatchingPurchaseSkeletonBindingImpl extends LiWatchingPurchaseSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // All three ids take slots 1 to 3 with no binding expression.
        sViewsWithIds.put(2131362506, 1);
        sViewsWithIds.put(2131362580, 2);
        sViewsWithIds.put(2131362581, 3);
    }

    public LiWatchingPurchaseSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
            View bottomView, View topView) {
        super(bindingComponent, root, bottomView, topView);
    }

    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void g() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}
