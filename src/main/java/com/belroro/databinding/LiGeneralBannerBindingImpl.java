/*
 * Banner binding with no bound variables; its flags only track whether a rebind is pending. The
 * ComposeView comes straight from the constructor rather than from mapBindings().
 */
package com.belroro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class LiGeneralBannerBindingImpl extends LiGeneralBannerBinding {

    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() stays false until invalidateAll() sets 0x2.
     */
    public long mDirtyFlags;

    public LiGeneralBannerBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView bannerView) {
        super(bindingComponent, root, bannerView);
    }

    /**
     * Updates no views; a pass only clears the pending state that invalidateAll() set.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Setting 0x2 makes hasPendingBindings() true until the scheduled pass resets the flags.
     */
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

}
