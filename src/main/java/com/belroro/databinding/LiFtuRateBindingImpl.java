/*
 * Variant of the rate item binding that keeps its own four views (card, two images, title text)
 * and passes null for the base posterView and titleView, so those base fields are null with this
 * layout. Setting the video marks bit 0x1 and invalidateAll marks 0x2. executeBindings applies the
 * card stroke colour only on full invalidation. On any video change it loads the background and
 * logo images, sets the title, and hides the title when a logo exists.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.CatalogueVideo;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiFtuRateBindingImpl extends LiFtuRateBinding  {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public LiFtuRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LiFtuRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null view arguments: reading posterView or titleView through the base type gives null
        // with this implementation, and the views are reached only through the mboundView fields.
        super(root, null, null, bindingComponent);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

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
    public final void setVideo(@Nullable CatalogueVideo Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setVideo call during the pass sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        String videoAssets0GetProductLogo = null;
        String videoTitle = null;
        CatalogueVideo video = mVideo;
        String videoAssets0GetHProductBackground = null;
        CatalogueVideo.Assets videoAssets0 = null;
        boolean videoAssets0HasLogo = false;
        boolean videoAssets0HasLogo1 = false;

        // 0x3 covers both a new video (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null video or null assets leaves all strings null and hasLogo false, so the
                // title view ends up visible but with no text.
                if(video != null) {
                    // read video.assets
                    videoAssets0 = video.getAssets();
                    // read video.title
                    videoTitle = video.getTitle();
                }

                if(videoAssets0 != null) {
                    // read video.assets.hProductBackground
                    videoAssets0GetHProductBackground = videoAssets0.getHProductBackground();
                    // read video.assets.hasLogo()
                    videoAssets0HasLogo = videoAssets0.hasLogo();
                    // read video.assets.productLogo
                    videoAssets0GetProductLogo = videoAssets0.getProductLogo();
                }

                // read video.assets.hasLogo() ? false : true
                videoAssets0HasLogo1 = videoAssets0HasLogo ? false : true;
        }
        // Example: setVideo alone gives 0x1, and 0x1 & 0x2 is zero, so the stroke colour is not
        // reapplied and only the data branch runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setStrokeColor(getColorFromResource(this.mboundView0, 2131099832));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With 0.0f and nulls, no size value and no placeholder are given, and the item is
            // never marked empty.
            BindingAdapters.loadImage(this.mboundView1, videoAssets0GetHProductBackground, 0.0f, null, null, false);
            BindingAdapters.loadImage(this.mboundView2, videoAssets0GetProductLogo, 0.0f, null, null, false);
            TextViewBindingAdapter.setText(this.mboundView3, videoTitle);
            // The title shows only when the assets have no logo. With hasLogo true the negation is
            // false and the title is hidden.
            BindingAdapters.setVisible(this.mboundView3, videoAssets0HasLogo1);
        }
    }
}
