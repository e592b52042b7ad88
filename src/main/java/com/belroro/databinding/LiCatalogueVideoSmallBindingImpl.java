/*
 * Binds a CatalogueVideo and an item click listener onto a small card with a poster thumbnail, a
 * placeholder view, an overlay image and a click area. Each setter stores its value, sets a dirty
 * bit under the object lock and requests a rebind. executeBindings snapshots and clears the bits.
 * For a video or full-rebind change it loads the poster and toggles the placeholder and overlay
 * from isEmpty; for a listener or full-rebind change it rewires the click area.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiCatalogueVideoSmallBindingImpl extends LiCatalogueVideoSmallBinding {

    /**
     * Lazily created click wrapper that is reused across passes, with only its delegate swapped.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Dirty mask guarded by the object lock. The constructor's invalidateAll call replaces its
     * all-ones start value.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final android.view.View placeholder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView overlayImage;
    @NonNull
    public final android.view.View clickArea;

    public LiCatalogueVideoSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 view slots. There are no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private LiCatalogueVideoSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.thumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.placeholder = (android.view.View) bindings[2];
        this.placeholder.setTag(null);
        this.overlayImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.overlayImage.setTag(null);
        this.clickArea = (android.view.View) bindings[4];
        this.clickArea.setTag(null);
        root.setTag(2131362126, this);
        // Starts with the full-rebind bit, so the first pass sets the image, both visibility flags
        // and the click area.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-rebind bit, so both the video block and the listener block
     * run on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. No child bindings are involved.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only the listener bit, so the next pass updates just the click area without reading the
     * video.
     */
    @Override
    public final void setItemClickListener(@Nullable com.belroro.lists.OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets only the video bit. A null video binds a null poster URL and an isEmpty value of false.
     */
    @Override
    public final void setVideo(@Nullable com.belroro.repositories.models.CatalogueVideo Video) {
        this.mVideo = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Example: a mask of 0x1 runs only the 0x5 blocks, a mask of 0x2 runs only the 0x6 blocks, and
     * a mask of 0x4 runs both.
     */
    @Override
    public final void executeBindings() {
        // Copying and clearing the mask inside the lock lets a setter called during this pass
        // schedule another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: video changed, 0x2: click listener changed, 0x4: full rebind
        com.belroro.repositories.models.CatalogueVideo.Assets videoAssets = null;
        java.lang.String videoAssetsProductPoster = null;
        com.belroro.lists.OnItemClickListenerBinding itemClickListener = mItemClickListener;
        com.belroro.repositories.models.CatalogueVideo video = mVideo;
        boolean videoIsEmpty = false;
        boolean videoNotEmpty = false;
        OnClickListenerImpl listenerImpl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Missing video or assets leave the poster URL null and isEmpty false.
            if(video != null) {
                videoAssets = video.getAssets();
                videoIsEmpty = video.isEmpty();
            }
            videoAssetsProductPoster = videoAssets != null ? videoAssets.getProductPoster() : null;
            videoNotEmpty = !videoIsEmpty;
        }
        // The wrapper is created or updated only for a listener or full-rebind change with a
        // non-null listener.
        if ((dirtyFlags & 0x6L) != 0 && itemClickListener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            listenerImpl.itemClickListener = itemClickListener;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The poster load passes a dimension read from resources, a fixed fallback drawable
            // resource and the isEmpty flag.
            com.belroro.widget.binding.BindingAdapters.loadImage(this.thumbnail, videoAssetsProductPoster,
                    this.thumbnail.getResources().getDimension(2131165340),
                    AppCompatResources.getDrawable(this.thumbnail.getContext(), 2131230875), videoIsEmpty);
            // The placeholder and the overlay get opposite flags. For example, an empty video
            // flags the placeholder visible and the overlay hidden.
            BindingAdapters.setVisible(this.placeholder, videoIsEmpty);
            BindingAdapters.setVisible(this.overlayImage, videoNotEmpty);
        }
        // With a null listener, listenerImpl stays null, which removes the click area's handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.clickArea.setOnClickListener(listenerImpl);
        }
    }

    /**
     * Every field change is reported as unhandled. Only the setters and invalidateAll mark the
     * binding dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    /**
     * Relays clicks from the click area to the item listener stored in its public field.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding itemClickListener;

        @Override
        public final void onClick(View view) {
            itemClickListener.onClick(view);
        }
    }

}
