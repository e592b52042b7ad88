/*
 * Binds a search list card to a LineItem and a click listener. Each setter stores its value, sets
 * a dirty bit under the object lock and requests a rebind. executeBindings later reads and clears
 * those bits and updates only the views whose inputs changed. The line item decides whether the
 * icon and the poster image are visible and loads the poster through BindingAdapters. The listener
 * is wrapped in a reused OnClickListenerImpl and attached to the view in slot 3. The constructor
 * ends with invalidateAll, so the first pass refreshes every view.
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
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiSearchCommonItemBindingImpl extends LiSearchCommonItemBinding {

    /**
     * Cached wrapper created on the first pass that has a non-null listener and reused afterwards;
     * only its value is swapped when the listener changes.
     */
    public LiSearchCommonItemBindingImpl.OnClickListenerImpl mItemClickListenerOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final View mboundView3;

    public LiSearchCommonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slots 0 to 3 are filled by mapBindings from the four tagged views, with the icon in slot 2
     * going to the base class; each tag is cleared once its view is captured.
     */
    private LiSearchCommonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2]);
        this.iconImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        // The value is stored before the dirty bit is raised, so the pass triggered by this bit
        // reads the new listener.
        this.mItemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setLineItem(@Nullable LineItem lineItem) {
        this.mLineItem = lineItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LineItem lineItem = mLineItem;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        // Mask 0x5 is lineItem plus invalidate-all; after construction the flags are 0x4, which
        // hits both this mask and the listener mask 0x6.
        long lineItemDirty = 0x5L & dirtyFlags;
        OnClickListenerImpl clickListener = null;
        boolean lineItemIsEmpty = false;
        String lineItemPoster;
        boolean iconVisible;
        boolean posterVisible;
        if (lineItemDirty != 0L) {
            boolean lineItemEmpty;
            // A null item counts as not empty: it has no poster and both visibility flags become
            // true. A non-empty item also gives true for both, and an empty one gives false for
            // both, so the icon and the poster show or hide together.
            if (lineItem != null) {
                lineItemPoster = lineItem.getPoster();
                lineItemIsEmpty = lineItem.isEmpty();
                lineItemEmpty = lineItem.isEmpty();
            } else {
                lineItemPoster = null;
                lineItemEmpty = false;
            }
            iconVisible = !lineItemEmpty;
            posterVisible = !lineItemIsEmpty;
            lineItemIsEmpty = lineItemEmpty;
        } else {
            lineItemPoster = null;
            posterVisible = false;
            iconVisible = false;
        }
        long listenerDirty = dirtyFlags & 0x6L;
        // With a null listener, clickListener stays null and the click handler on the view is
        // cleared below.
        if (listenerDirty != 0L && itemClickListener != null) {
            clickListener = this.mItemClickListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                this.mItemClickListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = itemClickListener;
        }
        // Runs only when the lineItem or invalidate bit is set; loadImage receives the poster URL,
        // a size from a dimension resource, a drawable resource and the empty flag.
        if (lineItemDirty != 0L) {
            BindingAdapters.setVisible(this.iconImage, iconVisible);
            BindingAdapters.setVisible(this.mboundView1, posterVisible);
            AppCompatImageView posterView = this.mboundView1;
            BindingAdapters.loadImage(posterView, lineItemPoster, posterView.getResources().getDimension(2131165340),
                    AppCompatResources.getDrawable(this.mboundView1.getContext(), 2131230875), lineItemIsEmpty);
        }
        if (listenerDirty != 0L) {
            this.mboundView3.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // value is filled before this wrapper is ever attached, because executeBindings
            // assigns it in the same pass that creates it.
            value.onClick(view);
        }
    }

    /* flag mapping
        0x1L: lineItem
        0x2L: itemClickListener
        0x4L: invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
