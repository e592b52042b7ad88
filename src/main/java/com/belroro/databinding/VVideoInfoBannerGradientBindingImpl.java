/*
 * Concrete gradient-banner binding whose views arrive through the constructor. It binds no
 * expressions, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;

public class VVideoInfoBannerGradientBindingImpl extends VVideoInfoBannerGradientBinding {
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns
     * false until invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.gradient_top, 1);
        viewIds.put(R.id.gradient_bottom, 2);
        viewIds.put(R.id.gradient_middle, 3);
    }

    public VVideoInfoBannerGradientBindingImpl(DataBindingComponent bindingComponent, View root, View gradientTop,
            View gradientMiddle, View gradientBottom) {
        super(
                bindingComponent, root, gradientTop, gradientMiddle, gradientBottom);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
