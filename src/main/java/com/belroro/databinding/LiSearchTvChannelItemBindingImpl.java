/*
 * Binds a TV channel card to a GeneralPartnerItem and a click listener. Each setter stores its
 * value, raises a dirty bit under the lock and requests a rebind. executeBindings copies and
 * clears the bits. When the item changes, it updates the title, the card color and the logo
 * together. When the listener changes, it attaches the listener to the view in slot 3. The
 * listener is wrapped in one cached OnClickListenerImpl, created on the first pass that has a
 * non-null listener.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralPartnerItem;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiSearchTvChannelItemBindingImpl extends LiSearchTvChannelItemBinding {

    public LiSearchTvChannelItemBindingImpl.OnClickListenerImpl mItemClickListenerOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final View mboundView3;

    public LiSearchTvChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slots 0 to 3 hold the card, the logo image, the title and the click target, all found by
     * binding tag because no id map is given; each tag is cleared once its view is captured.
     */
    private LiSearchTvChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GeneralPartnerItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GeneralPartnerItem item = mItem;
        OnItemClickListenerBinding listener = mListener;
        // Mask 0x5 is item plus invalidate-all; invalidateAll in the constructor leaves 0x4, so
        // the first pass sets both the item views and the listener.
        long itemDirty = dirtyFlags & 0x5L;
        int cardBackgroundColor = 0;
        OnClickListenerImpl clickListener = null;
        String itemPoster;
        boolean itemEmpty;
        String itemTitle;
        if (itemDirty != 0L) {
            boolean itemIsEmpty = false;
            // A null item gives a null title and a null poster and counts as not empty, so it gets
            // the non-empty card color.
            if (item != null) {
                itemTitle = item.getTitle();
                itemIsEmpty = item.isEmpty();
                itemPoster = item.getPoster();
                itemEmpty = item.isEmpty();
            } else {
                itemEmpty = false;
                itemTitle = null;
                itemPoster = null;
            }
            // Bits 0x10 and 0x8 are set on the local copy only; the color choice below reads
            // itemIsEmpty directly.
            if (itemDirty != 0L) {
                dirtyFlags |= itemIsEmpty ? 0x10L : 0x8L;
            }
            // empty items get a different card background
            cardBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, itemIsEmpty ? 2131099847 : 2131099679);
        } else {
            itemEmpty = false;
            itemTitle = null;
            itemPoster = null;
        }
        long listenerDirty = 0x6L & dirtyFlags;
        // A null listener leaves clickListener null, which clears the click handler below; the
        // cached wrapper keeps its last value but is detached.
        if (listenerDirty != 0L && listener != null) {
            clickListener = mItemClickListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mItemClickListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = listener;
        }
        // The title, the card color and the logo update as one group on the same mask, so a new
        // item never leaves them out of step; loadChannelLogo receives the poster, the empty flag
        // and the title view.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
            BindingAdapters.loadChannelLogo(this.mboundView1, itemPoster, itemEmpty, this.titleView);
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
            // value is assigned before the wrapper is first attached, in the same pass that
            // creates it.
            value.onClick(view);
        }
    }

    /* flag mapping
        0x1L: item
        0x2L: listener
        0x4L: invalidate all
        0x8L: item not empty
        0x10L: item empty
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
