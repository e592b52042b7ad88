/*
 * Binds a banner's label and video assets to a logo image and a title text in the landscape tablet
 * layout. If the assets report a logo, the image loads the product logo and the title is hidden;
 * if not, the title shows the label. setLabel and setVideoAssets OR in 0x1 and 0x2 and request a
 * rebind. executeBindings applies only the parts whose masks match, and each full rebind sets the
 * logo to 0.3 relative width.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.ProductLogoAsset;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Landscape tablet banner logo. Dirty bits: 0x1 is the label, 0x2 the video assets, 0x8 a full
 * rebind from invalidateAll().
 */
public class VBannerLogoBindingSw600dpLandImpl extends VBannerLogoBinding {

    /**
     * Starts as all ones until the constructor's invalidateAll() replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Logo image, visible only when hasLogo is true.
     */
    @NonNull
    public final AppCompatImageView mboundView1;
    /**
     * Title text carrying the label, visible when there is no logo or no assets at all.
     */
    @NonNull
    public final TextView mTitleView;

    public VBannerLogoBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no include or id tables: the root, the logo and the title, in that
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private VBannerLogoBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // The 0x8 bit set here is in all three masks, so the first pass applies every view
        // property.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags from any setter or from invalidateAll mean a pass is due.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    public final void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified before the view changes, which waits for the scheduled
        // pass.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setVideoAssets(@Nullable VideoAssets VideoAssets) {
        this.mVideoAssets = VideoAssets;
        synchronized(this) {
            // The bit is ORed, so it combines with a pending label bit into one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a concurrent setter's bit for the following
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String label = mLabel;
        // Assignable only because VideoAssets is a ProductLogoAsset; the code below calls just its
        // logo methods.
        ProductLogoAsset videoAssets = mVideoAssets;
        long labelDirty = 0x9L & dirtyFlags;
        // Example: after setVideoAssets alone, flags 0x2 give videoAssetsDirty 0x2 and labelDirty
        // 0, so visibility and image change while the title text stays.
        long videoAssetsDirty = 0xaL & dirtyFlags;
        boolean videoAssetsHasLogo = false;
        boolean videoAssetsHasNoLogo;
        String videoAssetsProductLogo;
        if (videoAssetsDirty != 0) {
            if (videoAssets != null) {
                videoAssetsProductLogo = videoAssets.getProductLogo();
                // Null assets leave hasLogo false and the logo URL null, so the title is shown
                // instead.
                videoAssetsHasLogo = videoAssets.hasLogo();
            } else {
                videoAssetsProductLogo = null;
            }
            videoAssetsHasNoLogo = !videoAssetsHasLogo;
        } else {
            videoAssetsHasNoLogo = false;
            videoAssetsProductLogo = null;
        }
        // Only invalidateAll's 0x8 among the shown flag writers lands in 0xc, so the width is set
        // on full rebinds only.
        long layoutDirty = dirtyFlags & 0xcL;
        if (videoAssetsDirty != 0) {
            // Opposite flags drive the two visibility calls, so after an assets pass one of the
            // views shows and the other is hidden.
            BindingAdapters.setVisible(this.mboundView1, videoAssetsHasLogo);
            BindingAdapters.loadImage(this.mboundView1, videoAssetsProductLogo, 0.0f, null, null, false);
            BindingAdapters.setVisible(this.mTitleView, videoAssetsHasNoLogo);
        }
        if (layoutDirty != 0) {
            // 0.3 is the relative logo width for the landscape tablet layout.
            BindingAdapters.setRelativeWidth(this.mboundView1, null, 0.3f);
        }
        if (labelDirty != 0) {
            // The label is set even if the title is currently hidden, keeping it ready for when
            // the logo is absent.
            TextViewBindingAdapter.setText(this.mTitleView, label);
        }
    }
}
