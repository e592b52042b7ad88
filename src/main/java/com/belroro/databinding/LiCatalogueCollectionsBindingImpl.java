/*
 * Binds a VideoCollection and an item click listener onto a collection list item. The setters set
 * bits and request a rebind. executeBindings consumes the bits under the lock: the collection bit
 * loads the 3x2 poster and tints two layouts by blending a color resource with the collection's
 * parsed color, and the listener bit attaches a reused click adapter to one overlay view. The
 * full-rebind bit set by invalidateAll triggers both groups.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.VideoCollection;
import com.belroro.repositories.models.VideoCollectionAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingColors;

public class LiCatalogueCollectionsBindingImpl extends LiCatalogueCollectionsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This id view is mapped to index 5, and the constructor only casts it.
        sViewsWithIds.put(2131363343, 5);
    }
    /**
     * Created lazily on the first bind that has a non-null listener, then reused.
     */
    public OnClickListenerImpl onClickListener;

    // Bit 0: collection, bit 1: listener, bit 2: full rebind
    public long __dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final View mboundView03;

    public LiCatalogueCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the bound views at indexes 0 to 4 plus the id view at index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LiCatalogueCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are passed to the base class as frameLayout and clippedLayout, which
        // executeBindings tints.
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (TopClippedConstraintLayout) bindings[2]
            );
        TopClippedConstraintLayout unboundLayout = (TopClippedConstraintLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.posterImage = (AppCompatImageView) bindings[3];
        this.posterImage.setTag(null);
        this.mboundView03 = (View) bindings[4];
        this.mboundView03.setTag(null);
        this.frameLayout.setTag(null);
        this.clippedLayout.setTag(null);
        // Tagging the root with this binding lets the library find the binding from the view.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 collection mask and the 0x6 listener mask, so every
                // view is rewritten on the next bind.
                __dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (__dirtyFlags != 0) {
                return true;
            }
            // There are no nested bindings, so only this binding's own flags count as pending.
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding Listener) {
        this.listener = Listener;
        synchronized(this) {
            __dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setCollection(@Nullable VideoCollection Collection) {
        this.collection = Collection;
        synchronized(this) {
            __dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = __dirtyFlags;
            // The flags are taken and zeroed under the lock, so a setter called during the bind
            // leaves its bit for the next pass.
            __dirtyFlags = 0;
        }
        VideoCollection collection = this.collection;
        OnItemClickListenerBinding listener = this.listener;
        // 0x5 is the collection bit plus the full-rebind bit. For example, after setListener alone
        // the flags are 0x2: 0x2 & 0x5 is zero, so the poster and colors are left as they are, and
        // 0x2 & 0x6 is nonzero, so the listener is rebound.
        long collectionDirty = 0x5L & dirtyFlags;
        // With a null collection the color stays 0 and is still passed to the blending calls.
        int collectionColor = 0;
        OnClickListenerImpl listenerImpl = null;
        boolean empty;
        String collectionPoster3x2;

        if (collectionDirty != 0) {
            VideoCollectionAssets assets;
            if (collection != null) {
                assets = collection.getAssets();
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on a string it cannot parse; that exception would leave
                // executeBindings.
                collectionColor = android.graphics.Color.parseColor(collection.getColor());
                // The empty flag becomes the final flag passed to loadImage for the poster.
                empty = collection.isEmpty();
            } else {
                empty = false;
                collectionColor = 0;
                assets = null;
            }
            // The poster URL is null when the collection or its assets are missing.
            collectionPoster3x2 = assets != null ? assets.getCollectionPoster3x2() : null;
        } else {
            // These defaults never reach a view, because the writes below are guarded by the same
            // 0x5 mask.
            empty = false;
            collectionPoster3x2 = null;
        }
        long listenerDirty = dirtyFlags & 0x6L;
        // When the listener is null, listenerImpl stays null, and setting that on the overlay
        // removes its click handling.
        if (listenerDirty != 0 && listener != null) {
            listenerImpl = onClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                onClickListener = listenerImpl;
            }
            // Only the wrapper's target changes between binds, so no new listener is allocated.
            listenerImpl.value = listener;
        }

        if (collectionDirty != 0) {
            AppCompatImageView posterImage = this.posterImage;
            BindingAdapters.loadImage(posterImage, collectionPoster3x2, 0.0f, AppCompatResources.getDrawable(posterImage.getContext(), 2131230872), null, empty);
            FrameLayout frameLayout = this.frameLayout;
            // The frame layout's background blends a color resource with the collection color
            // using the factors 0.4f and 0.16f.
            BindingColors.setBlendedBackgroundColor(frameLayout, ViewDataBinding.getColorFromResource(frameLayout, 2131099832), collectionColor, 0.4f, 0.16f);
            TopClippedConstraintLayout clippedLayout = this.clippedLayout;
            // The clipped layout uses the same resource and collection color, but with the factors
            // 1.0f and 0.24f.
            BindingColors.setBlendedBackgroundColor(clippedLayout, ViewDataBinding.getColorFromResource(clippedLayout, 2131099832), collectionColor, 1.0f, 0.24f);
        }
        if (listenerDirty != 0) {
            // Only this overlay view receives clicks; the poster image itself gets no listener.
            this.mboundView03.setOnClickListener(listenerImpl);
        }
    }

    /**
     * Forwards each click to the OnItemClickListenerBinding stored in value, which is assigned
     * before the adapter is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
