package com.belroro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class LiGeneralBannerBindingImpl extends LiGeneralBannerBinding {

    /**
     * Starts at 0 and the constructor never calls m(), so l() stays false until m() sets 0x2.
     */
    public long mDirtyFlags;

    public LiGeneralBannerBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView bannerView) {
        super(bindingComponent, root, bannerView);
    }

    @Override
    public final void g() {
        // There is nothing to bind, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
