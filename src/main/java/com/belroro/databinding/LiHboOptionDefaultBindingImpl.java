/*
 * Binds a product option to a card. Price, description and title text go to three text views. An
 * action view is enabled only while the product is not purchased, and it forwards clicks to the
 * holder. dirtyFlags bit 1 marks a new item, bit 2 a new holder and bit 4 a full rebind.
 * executeBindings takes and clears these bits under the lock, then writes the texts and enabled
 * state under mask 5 and the listener under mask 6.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboOptionDefaultHolder;
import com.belroro.repositories.models.HboProductItem;
import com.google.android.material.card.MaterialCardView;

public class LiHboOptionDefaultBindingImpl extends LiHboOptionDefaultBinding {
    @NonNull
    public final View actionView;
    public OnClickListenerImpl clickListener;
    public long dirtyFlags;

    public LiHboOptionDefaultBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: card root at 0, title at 1, description at 2, price at 3, action view at 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private LiHboOptionDefaultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll() at the end of this constructor overwrites this value with 4.
        this.dirtyFlags = -1;
        this.price.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.actionView = (View) bindings[4];
        this.actionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HboProductItem hboProductItem = this.item;
        HboOptionDefaultHolder hboOptionDefaultHolder = this.holder;
        // After construction dirty is 4, so 4 & 5 = 4 binds the texts and 4 & 6 = 4 sets the
        // listener. setItem alone gives 1, and 1 & 6 = 0, so the listener stays as it is.
        long itemDirty = dirty & 5;
        boolean enabled = false;
        String priceText;
        String titleText;
        String descriptionText;
        if (itemDirty != 0) {
            boolean purchased = false;
            if (hboProductItem != null) {
                priceText = hboProductItem.getPriceText();
                titleText = hboProductItem.getTitle();
                descriptionText = hboProductItem.getDescription();
                purchased = hboProductItem.isPurchased();
            } else {
                priceText = null;
                titleText = null;
                descriptionText = null;
            }
            // A null item leaves purchased false, so the action stays enabled while all three
            // texts are set to null.
            enabled = !purchased;
        } else {
            priceText = null;
            titleText = null;
            descriptionText = null;
        }
        OnClickListenerImpl onClickListenerImpl = null;
        // The listener is created once and then reused. A null holder leaves it null, so the
        // action view's click handling is removed.
        if ((dirty & 6) != 0 && hboOptionDefaultHolder != null) {
            onClickListenerImpl = this.clickListener;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.clickListener = onClickListenerImpl;
            }
            onClickListenerImpl.holder = hboOptionDefaultHolder;
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.price, priceText);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.title, titleText);
            // The enabled state is written together with the texts, so it follows each item
            // change.
            this.actionView.setEnabled(enabled);
        }
        if ((dirty & 6) != 0) {
            this.actionView.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both masks, so a full rebind rewrites the texts, the enabled state and
            // the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding) {
        // Only an HboOptionDefaultHolder or null is accepted; any other implementation throws
        // ClassCastException.
        this.holder = (HboOptionDefaultHolder) onItemClickListenerBinding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem hboProductItem) {
        this.item = hboProductItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboOptionDefaultHolder holder;

        @Override
        public final void onClick(View view) {
            // executeBindings sets holder before it attaches this listener, and it attaches the
            // listener only when holder is non-null.
            this.holder.onClick(view);
        }
    }
}
