/*
 * Binds an HboProductItem and a subscription holder to a card row that has no decoration or
 * spacers: button, description and title text, and an action view that is disabled for purchased
 * items and sends clicks to the holder. The setters set bit 1 (item) or 2 (holder) and request a
 * rebind, and invalidateAll sets 4. executeBindings clears the flags under the lock, then applies
 * mask 5 to the texts and enabled state and mask 6 to the listener.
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
import com.belroro.lists.hbo_product.HboOptionSubscriptionHolder;
import com.belroro.repositories.models.HboProductItem;
import com.google.android.material.card.MaterialCardView;

public class LiHboOptionSubscriptionBindingSw600dpImpl extends LiHboOptionSubscriptionBinding {

    @NonNull
    public final View actionView;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Created on the first pass with a non-null holder and reused after that.
     */
    public OnClickListenerImpl onClickListener;

    public LiHboOptionSubscriptionBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the MaterialCardView root, 1 to 3 the title, description and button
        // TextViews, and 4 the action view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboOptionSubscriptionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the decoration layout and both spacers, since the five mapped slots hold
        // none of them.
        super(bindingComponent, root,
                null,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                null,
                null);
        buttonTextView.setTag(null);
        descriptionView.setTag(null);
        titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.actionView = (View) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        // Makes the first pass write every text, the enabled state and the listener.
        invalidateAll();
    }

    @Override // com.belroro.databinding.LiHboOptionSubscriptionBinding
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiHboOptionSubscriptionBinding
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A holder of another class throws ClassCastException here; null is accepted and clears
        // the click listener on the next pass.
        this.holder = (HboOptionSubscriptionHolder) holder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String stringButtonText;
        String stringDescription;
        boolean isEnabled;
        String stringTitle;
        boolean purchased;
        long dirtyFlags;
        // Zeroing the flags inside the lock keeps bits that a concurrent setter sets for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        HboOptionSubscriptionHolder holder = this.holder;
        // Example: setHolder alone leaves the flags at 2; 2 & 5 = 0 so the texts stay, and 2 & 6 =
        // 2 so the listener is replaced.
        long itemDirtyFlags = 5 & dirtyFlags;
        OnClickListenerImpl onClickListenerImpl = null;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringTitle = item.getTitle();
                stringDescription = item.getDescription();
                stringButtonText = item.getPriceText();
                purchased = item.isPurchased();
            } else {
                purchased = false;
                stringTitle = null;
                stringDescription = null;
                stringButtonText = null;
            }
            // A null item counts as not purchased, so the action view is enabled.
            isEnabled = !purchased;
        } else {
            isEnabled = false;
            stringTitle = null;
            stringDescription = null;
            stringButtonText = null;
        }
        long holderDirtyFlags = dirtyFlags & 6;
        // A dirty but null holder leaves onClickListenerImpl null, which clears the listener
        // below.
        if (holderDirtyFlags != 0 && holder != null) {
            OnClickListenerImpl cachedListener = this.onClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.onClickListener = cachedListener;
            }
            cachedListener.holder = holder;
            onClickListenerImpl = cachedListener;
        }
        // Unlike LiHboOptionSubscriptionBindingImpl, no decoration visibility is set here.
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.buttonTextView, stringButtonText);
            TextViewBindingAdapter.setText(this.descriptionView, stringDescription);
            TextViewBindingAdapter.setText(this.titleView, stringTitle);
            this.actionView.setEnabled(isEnabled);
        }
        if (holderDirtyFlags != 0) {
            this.actionView.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including right after construction.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field-change callbacks never schedule a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboOptionSubscriptionHolder holder;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Calls the holder stored in the last pass that had a non-null holder.
            this.holder.onClick(view);
        }
    }
}
