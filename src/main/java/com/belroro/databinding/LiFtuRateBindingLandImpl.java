/*
 * Alternative implementation of the same rate item binding. It passes its title text and poster
 * image into the base class, so posterView and titleView are non-null here, and it keeps only the
 * logo image as its own field. It uses the same bits (0x1 for the video, 0x2 for full
 * invalidation) and the same data steps, but sets no card stroke colour, so bit 0x2 has no step of
 * its own.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.CatalogueVideo;
import com.belroro.widget.binding.BindingAdapters;

public class LiFtuRateBindingLandImpl extends LiFtuRateBinding  {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final AppCompatImageView logoView;

    public LiFtuRateBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LiFtuRateBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to titleView and slot 1 to posterView, matching the base constructor's
        // title-before-poster order.
        super(root
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , bindingComponent
            );
        this.posterView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logoView = (AppCompatImageView) bindings[2];
        this.logoView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 only triggers the data branch through the 0x3 mask; there is no separate
                // static step here.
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
            // Same snapshot and clear under the lock that the setter uses, so a concurrent
            // setVideo is not lost.
            mDirtyFlags = 0;
        }
        String videoAssets0GetProductLogo = null;
        String videoTitle = null;
        CatalogueVideo video = mVideo;
        String videoAssets0GetHProductBackground = null;
        boolean videoAssets0HasLogo = false;
        CatalogueVideo.Assets videoAssets0 = null;
        boolean videoAssets0HasLogo1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null video or null assets gives null strings and hasLogo false, so the title
                // is shown with no text.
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
        if ((dirtyFlags & 0x3L) != 0) {
            // The poster receives the product background image, loaded with no size, no
            // placeholder and no empty flag.
            BindingAdapters.loadImage(this.posterView, videoAssets0GetHProductBackground, 0.0f, null, null, false);
            BindingAdapters.loadImage(this.logoView, videoAssets0GetProductLogo, 0.0f, null, null, false);
            TextViewBindingAdapter.setText(this.titleView, videoTitle);
            // Example: hasLogo true makes videoAssets0HasLogo1 false, hiding the title. With no
            // logo the title is shown.
            BindingAdapters.setVisible(this.titleView, videoAssets0HasLogo1);
        }
    }
}
