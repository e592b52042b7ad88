/*
 * Binds a search image item to a CatalogueVideo and a click listener. Setters record bits in
 * dirtyFlags and request a rebind. executeBindings reads the video's product poster and its empty
 * flag, loads the poster into the image view and toggles a second image by that flag. It also
 * attaches one reused click adapter to the card root.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiSearchImagesBindingImpl extends LiSearchImagesBinding  {

    public OnClickListenerImpl onClickListenerImpl;
    /**
     * Bit layout: 0x1 video, 0x2 itemClickListener, 0x4 full invalidation.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final AppCompatImageView mboundView2;

    public LiSearchImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root (0), the poster image (1) and a second image (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LiSearchImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both the 0x5 video mask and the 0x6 listener mask, so an
                // invalidation rebinds everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable CatalogueVideo Video) {
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogueVideo video = this.video;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        // This value starts as isEmpty() and is flipped below. Example: an empty video gives true,
        // which becomes false, so the second image is hidden. A null video gives false, which
        // becomes true, so the image is shown.
        boolean notEmpty = false;
        OnClickListenerImpl listenerImpl = null;
        long videoDirty = 0x5L & dirtyFlags;
        String videoAssetsGetProductPoster;
        boolean videoIsEmpty;
        if (videoDirty != 0L) {
            CatalogueVideo.Assets videoAssets;
            if (video != null) {
                videoAssets = video.getAssets();
                notEmpty = video.isEmpty();
            } else {
                videoAssets = null;
            }
            videoAssetsGetProductPoster = videoAssets != null ? videoAssets.getProductPoster() : null;
            // The empty state is saved before the flip, because the image loader needs the
            // unflipped value.
            videoIsEmpty = notEmpty;
            // the flag read from isEmpty() is inverted in place
            notEmpty ^= true;
        } else {
            videoAssetsGetProductPoster = null;
            videoIsEmpty = false;
        }
        // When only the video changed, this mask is 0, and the card keeps its current listener.
        long listenerDirty = dirtyFlags & 0x6L;
        if (listenerDirty != 0L && itemClickListener != null) {
            listenerImpl = this.onClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.onClickListenerImpl = listenerImpl;
            }
            listenerImpl.listener = itemClickListener;
        }
        if (videoDirty != 0L) {
            ImageView posterView = this.imageView;
            // Null video or assets give a null poster URL. The loader then gets the placeholder
            // drawable together with the empty flag.
            BindingAdapters.loadImage(posterView, videoAssetsGetProductPoster, 0.0F,
                    AppCompatResources.getDrawable(posterView.getContext(), 2131230834), null, videoIsEmpty);
            BindingAdapters.setVisible(this.mboundView2, notEmpty);
        }
        if (listenerDirty != 0L) {
            // A null listenerImpl removes the card's click handler when the item listener was
            // cleared.
            this.mboundView0.setOnClickListener(listenerImpl);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public OnItemClickListenerBinding listener;
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
