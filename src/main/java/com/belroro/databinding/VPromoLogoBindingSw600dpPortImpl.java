/*
 * Drives the logo image of the large-screen portrait promo layout from two inputs, a video-assets
 * object and an optional alpha. setVideoAssets and setLogoAlpha each keep the value, set their own
 * bit in mDirtyFlags while holding the object's lock, notify the property and request a rebind.
 * executeBindings swaps the bits to zero under the same lock and updates only the logo attributes
 * tied to the bits that were set. The constructor maps the root and logo, clears their tags and
 * invalidates everything so the first pass writes all attributes; no fields are observed, so
 * onFieldChange never asks for a rebind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.repositories.models.ProductLogoAsset;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;

public class VPromoLogoBindingSw600dpPortImpl extends VPromoLogoBinding {

    // dirty bits: 2 = videoAssets, 4 = logoAlpha, 8 = invalidate all
    public long mDirtyFlags = -1;

    @NonNull
    public final AppCompatImageView logo;

    public VPromoLogoBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps two views: slot 0 is the ConstraintLayout root and slot 1 is the logo.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logo = (AppCompatImageView) bindings[1];
        this.logo.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVideoAssets(@Nullable VideoAssets videoAssets) {
        this.mVideoAssets = videoAssets;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setLogoAlpha(@Nullable Float logoAlpha) {
        this.mLogoAlpha = logoAlpha;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductLogoAsset videoAssets = this.mVideoAssets;
        Float logoAlpha = this.mLogoAlpha;

        String videoAssetsProductLogo = null;
        boolean videoAssetsHasLogo = false;
        // Mask 10 (2 + 8) fires on a new videoAssets or a full pass. With videoAssets null,
        // visibility is set to false and loadImage gets a null URL.
        if ((dirtyFlags & 10L) != 0L) {
            if (videoAssets != null) {
                // read videoAssets.productLogo
                videoAssetsProductLogo = videoAssets.getProductLogo();
                // read videoAssets.hasLogo
                videoAssetsHasLogo = videoAssets.hasLogo();
            }
        }

        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.setVisible(this.logo, videoAssetsHasLogo);
            BindingAdapters.loadImage(this.logo, videoAssetsProductLogo, 0.0f, null, null, false);
        }
        // Mask 12 (4 + 8) fires on a new alpha or a full pass; the default handed to
        // setAlphaOrDefault here is 0.35f.
        if ((dirtyFlags & 12L) != 0L) {
            BindingAdapters.setAlphaOrDefault(this.logo, logoAlpha, 0.35f);
        }
    }
}
