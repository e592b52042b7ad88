package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A layout with several root views and no expressions, so binding only clears the dirty flag.
 */
public class VHeaderWithFlowBindingImpl extends VHeaderWithFlowBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363116, 1);
        sViewsWithIds.put(2131363119, 2);
        sViewsWithIds.put(2131363118, 3);
        sViewsWithIds.put(2131363117, 4);
    }

    public VHeaderWithFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots must hold at least one view, because roots[0] becomes the binding root. Five
        // slots: index 0 plus the four ids above.
        this(bindingComponent, roots,  mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
    }
    private VHeaderWithFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        for (int i = 0; i < roots.length; i++) {
            // Each root is tagged with this binding, so a lookup from any of them finds the same
            // instance.
            roots[i].setTag(com.belroro.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
