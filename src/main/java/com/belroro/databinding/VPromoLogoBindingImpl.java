/*
 * Shows or hides a logo image and loads its picture from a VideoAssets value, and sets the image's
 * alpha from a nullable Float. setVideoAssets and setLogoAlpha store their value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings() takes and clears the flags, then redraws
 * only the parts whose bits are set. There are no LiveData inputs, so onFieldChange has nothing to
 * handle.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.ProductLogoAsset;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;

public class VPromoLogoBindingImpl extends VPromoLogoBinding  {

    @NonNull
    public final AppCompatImageView logoImage;

    // status bit map
    public long mDirtyFlags = -1L;

    public VPromoLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1. The null id map adds no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VPromoLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logoImage = (AppCompatImageView) bindings[1];
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which is in both masks in executeBindings(), so the first pass applies both assets and
     * alpha.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVideoAssets(@Nullable VideoAssets VideoAssets) {
        this.mVideoAssets = VideoAssets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 and 19 are the property ids reported to observers for videoAssets and logoAlpha.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void setLogoAlpha(@Nullable Float LogoAlpha) {
        this.mLogoAlpha = LogoAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no LiveData slot is ever registered (local field count 0).
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoAssetsHasLogo = false;
        Float logoAlpha = mLogoAlpha;
        String videoAssetsProductLogo = null;
        ProductLogoAsset videoAssets = mVideoAssets;

        // Mask 0xa = 0x2 | 0x8 covers new assets or a full refresh. With null assets, hasLogo
        // stays false, so the image is hidden and the logo path passed on is null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (videoAssets != null) {
                    // read videoAssets.getProductLogo()
                    videoAssetsProductLogo = videoAssets.getProductLogo();
                    // read videoAssets.hasLogo()
                    videoAssetsHasLogo = videoAssets.hasLogo();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(this.logoImage, videoAssetsHasLogo);
            BindingAdapters.loadImage(this.logoImage, videoAssetsProductLogo, (float)0, null, null, false);
        }
        // Mask 0xc = 0x4 | 0x8. A null alpha is passed to setAlphaOrDefault together with 0.6f as
        // the fallback argument.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAlphaOrDefault(this.logoImage, logoAlpha, (float)0.6f);
        }
    }
    /* flag mapping
        flag 1 (0x2L): videoAssets
        flag 2 (0x4L): logoAlpha
        flag 3 (0x8L): null
    flag mapping end*/
}
