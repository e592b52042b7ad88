/*
 * Fills a search collection card: it loads the 3x2 poster from the item's assets, tints the
 * overlay frame and card background by blending one base color with the item's collection color,
 * and routes clicks on mboundView4 to the item click listener. setCollectionItem sets 0x1,
 * setItemClickListener sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock, then redoes the item part for mask 0x5 and the listener part for mask 0x6.
 * Nothing is observed, so onFieldChange always returns false.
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
import com.belroro.repositories.models.VideoCollectionAssets;
import com.belroro.repositories.models.VideoCollectionLineItem;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingColors;

public class LiSearchCollectionsBindingImpl extends LiSearchCollectionsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts one view id at slot 5 so mapBindings finds it without a binding tag.
        sViewsWithIds.put(2131363343, 5);
    }
    // views
    @NonNull
    public final View mboundView4;

    /**
     * Cached click wrapper, created the first time it is needed and reused for every later
     * listener.
     */
    public OnClickListenerImpl mboundView4MViewsClickOnItemClickAndroidViewViewOnClickListener;

    public long mDirtyFlags = -1L;

    public LiSearchCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, overlayFrame, cardLayout, posterImage, mboundView4 and the view
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LiSearchCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (TopClippedConstraintLayout) bindings[2]
            );
        TopClippedConstraintLayout mappedLayout = (TopClippedConstraintLayout) bindings[5];
        this.posterImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.overlayFrame.setTag(null);
        this.cardLayout.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so it redoes the whole card.
                mDirtyFlags = 0x4L;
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
    public final void setCollectionItem(@Nullable VideoCollectionLineItem CollectionItem) {
        this.mCollectionItem = CollectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 22 here and 9 below tell observers of this binding which value changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter called during binding schedules another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        VideoCollectionLineItem collectionItem = mCollectionItem;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        long collectionItemDirtyFlags = dirtyFlags & 0x5L;
        int collectionItemCollectionColor = 0;
        OnClickListenerImpl itemClickListenerOnClick = null;
        boolean collectionItemEmpty;
        String collectionItemAssetsCollectionPoster3x2;

        if (collectionItemDirtyFlags != 0) {
                VideoCollectionAssets collectionItemAssets;
                if (collectionItem != null) {
                    collectionItemAssets = collectionItem.getAssets();
                    collectionItemCollectionColor = collectionItem.getCollectionColor();
                    collectionItemEmpty = collectionItem.isEmpty();
                } else {
                    // A null item binds color 0, a not-empty state and no poster URL.
                    collectionItemEmpty = false;
                    collectionItemCollectionColor = 0;
                    collectionItemAssets = null;
                }
                collectionItemAssetsCollectionPoster3x2 = collectionItemAssets != null ? collectionItemAssets.getCollectionPoster3x2() : null;
        } else {
            collectionItemEmpty = false;
            collectionItemAssetsCollectionPoster3x2 = null;
        }

        long listenerDirtyFlags = dirtyFlags & 0x6L;
        // When the listener bits are set but the listener is null, the wrapper stays null and the
        // view's click listener is cleared below.
        if (listenerDirtyFlags != 0 && itemClickListener != null) {
            itemClickListenerOnClick = mboundView4MViewsClickOnItemClickAndroidViewViewOnClickListener;
            if (itemClickListenerOnClick == null) {
                itemClickListenerOnClick = new OnClickListenerImpl();
                mboundView4MViewsClickOnItemClickAndroidViewViewOnClickListener = itemClickListenerOnClick;
            }
            // Only the wrapper's target changes, so the view keeps the same listener object across
            // rebinds.
            itemClickListenerOnClick.value = itemClickListener;
        }

        if (collectionItemDirtyFlags != 0) {
            AppCompatImageView posterImage = this.posterImage;
            // The poster URL, a placeholder drawable from resources and the empty flag go to
            // loadImage together.
            BindingAdapters.loadImage(posterImage, collectionItemAssetsCollectionPoster3x2, 0.0F, AppCompatResources.getDrawable(posterImage.getContext(), 2131230872), null, collectionItemEmpty);
            FrameLayout overlayFrame = this.overlayFrame;
            // Overlay and card blend the same base color with the collection color but use
            // different factors: 0.4 and 0.16 here, 1.0 and 0.24 for the card.
            BindingColors.setBlendedBackgroundColor(overlayFrame, ViewDataBinding.getColorFromResource(overlayFrame, 2131099832), collectionItemCollectionColor, 0.4F, 0.16F);
            TopClippedConstraintLayout cardLayout = this.cardLayout;
            BindingColors.setBlendedBackgroundColor(cardLayout, ViewDataBinding.getColorFromResource(cardLayout, 2131099832), collectionItemCollectionColor, 1.0F, 0.24F);
        }
        if (listenerDirtyFlags != 0) {
            this.mboundView4.setOnClickListener(itemClickListenerOnClick);
        }
    }

    /**
     * Forwards a click to value; executeBindings assigns value before attaching the wrapper, so
     * value is set whenever the wrapper is the view's listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
