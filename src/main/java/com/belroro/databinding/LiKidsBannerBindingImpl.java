/*
 * Implements the kids banner binding, which has no binding expressions. The dirty flag only tracks
 * whether invalidateAll was called, and executeBindings simply clears it without touching any
 * view.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class LiKidsBannerBindingImpl extends LiKidsBannerBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
     * until invalidateAll is called.
     */
    public long mDirtyFlags;

    public LiKidsBannerBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the flag, and the method returns while
            // still holding the lock.
            mDirtyFlags = 0L;
            return;
        }
    }

}
