/*
 * Binds the collection skeleton layout: its root is visible exactly when loading unboxes to true.
 * setLoading stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * applies visibility whenever either bit is set. It watches no LiveData, so setLoading and
 * invalidateAll are the only ways a pass gets its own work.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.widget.binding.BindingAdapters;

public class FmtCollectionSkeletonBindingImpl extends FmtCollectionSkeletonBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // loadingImage and skeletonView have ids but no expressions. skeletonView in slot 2 goes
        // to the superclass constructor.
        sViewsWithIds.put(R.id.loadingImage, 1);
        sViewsWithIds.put(R.id.skeletonView, 2);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FmtCollectionSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots and no included layouts, so null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FmtCollectionSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (View) bindings[2]
            , bindingComponent
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under a fixed tag key so it can be found from the
        // view later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings(), so visibility is applied on the first pass
                // even before setLoading is called.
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
    public final void setLoading(@Nullable Boolean Loading) {
        // The value goes into the public loading field, which executeBindings and getLoading both
        // read.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to handle.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setLoading during the pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        boolean androidXDatabindingViewDataBindingSafeUnboxLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null loading value unboxes to false and hides the skeleton. For example, a
                // collection whose isEmpty is true passes true and shows it.
                androidXDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.mboundView0, androidXDatabindingViewDataBindingSafeUnboxLoading);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
