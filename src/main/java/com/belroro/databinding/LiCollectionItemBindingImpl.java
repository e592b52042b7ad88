/*
 * Concrete binding for a collection item: four slots are mapped (root, poster, badge, overlay),
 * and the constructor keeps the three inner views and invalidates everything. Setting the line
 * item marks bit 0x1 and setting the listener marks 0x2, each followed by a change notification
 * and a rebind request; invalidateAll uses 0x4. executeBindings snapshots and clears those bits,
 * then loads the poster and badge on item changes and wires the overlay click on listener changes.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;

public class LiCollectionItemBindingImpl extends LiCollectionItemBinding  {

    // variables
    public LiCollectionItemBindingImpl.OnClickListenerImpl mAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final AppCompatImageView posterView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final View overlayView;

    public LiCollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map, no extra views are looked up by id; the four slots hold the root and
        // its three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LiCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.posterView = (AppCompatImageView) bindings[1];
        this.posterView.setTag(null);
        this.badgeView = (AppCompatImageView) bindings[2];
        this.badgeView.setTag(null);
        this.overlayView = (View) bindings[3];
        this.overlayView.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so one full invalidation reruns the
                // image, badge and click steps.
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
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setLineItem(@Nullable LineItem LineItem) {
        this.mLineItem = LineItem;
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
            // Clearing under the lock lets a setter running during the pass mark its bit again for
            // the next pass.
            mDirtyFlags = 0;
        }
        LineItem lineItem = mLineItem;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        boolean lineItemNotEmpty = false;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        boolean lineItemIsEmpty = false;
        String lineItemAssetsProductPoster = null;

        // Example: setLineItem alone leaves 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so
        // the images update while the overlay click stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                VideoAssets lineItemAssets = null;
                // A null item leaves the poster null and isEmpty false, so the badge is still
                // shown.
                if(lineItem != null) {
                    // read lineItem.assets
                    lineItemAssets = lineItem.getAssets();
                    lineItemIsEmpty = lineItem.isEmpty();
                }

                // Assets may be null even for a non-null item, and the poster then stays null.
                if(lineItemAssets != null) {
                    // read lineItem.assets.productPoster
                    lineItemAssetsProductPoster = lineItemAssets.getProductPoster();
                }

                lineItemNotEmpty = !lineItemIsEmpty;
        }
        // The listener wrapper is created when first needed and then reused. A null listener keeps
        // the local null, so the overlay's click handler is removed below.
        if ((dirtyFlags & 0x6L) != 0 && itemClickListener != null) {
            androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new OnClickListenerImpl();
                mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = itemClickListener;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The click goes on the overlay view, not on the poster or the root.
            this.overlayView.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the item's empty flag as the last argument, alongside a dimension and a
            // drawable resolved from resources on each pass.
            BindingAdapters.loadImage(this.posterView, lineItemAssetsProductPoster, this.posterView.getResources().getDimension(2131165340), AppCompatResources.getDrawable(this.posterView.getContext(), 2131230875), null, lineItemIsEmpty);
            // The badge is shown for every item except one whose isEmpty returns true.
            BindingAdapters.setVisible(this.badgeView, lineItemNotEmpty);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            // Forwards the clicked view to the listener last set by executeBindings.
            this.value.onClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
