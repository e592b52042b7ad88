/*
 * Binds an HboProductItem and a product holder to a card row: title, description and price-button
 * text, and an action view that is disabled for purchased items and sends clicks to the holder.
 * setItem sets bit 1 and setHolder sets bit 2, and each requests a rebind; invalidateAll sets 4.
 * executeBindings takes and clears the flags under the lock, then updates the texts and enabled
 * state when mask 5 matches and the listener when mask 6 matches.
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
import com.belroro.lists.hbo_product.HboProductDefaultHolder;
import com.belroro.repositories.models.HboProductItem;
import com.google.android.material.card.MaterialCardView;

public class LiHboProductDefaultBindingImpl extends LiHboProductDefaultBinding {

    @NonNull
    public final View actionView;
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 4 before binding.
     */
    public long dirtyFlags = -1L;
    /**
     * Created lazily and reused across passes; only its holder field changes.
     */
    public OnClickListenerImpl onClickListener;

    public LiHboProductDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the MaterialCardView root, 1 to 3 the title, description and button
        // TextViews, and 4 the action view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Clears the tags used during lookup, so they do not stay on the views.
        buttonTextView.setTag(null);
        descriptionView.setTag(null);
        titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.actionView = (View) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view and the listener.
        invalidateAll();
    }

    @Override // com.belroro.databinding.LiHboProductDefaultBinding
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiHboProductDefaultBinding
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A holder of any other class fails this cast; null is allowed and removes the listener on
        // the next pass.
        this.holder = (HboProductDefaultHolder) holder;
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
        // Reading and zeroing together under the lock keeps bits set during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        HboProductDefaultHolder holder = this.holder;
        // Example: after both setters the flags are 3, giving 3 & 5 = 1 and 3 & 6 = 2, so the
        // texts and the listener are both refreshed in one pass.
        long itemDirtyFlags = 5 & dirtyFlags;
        OnClickListenerImpl onClickListenerImpl = null;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringTitle = item.getTitle();
                stringDescription = item.getDescription();
                stringButtonText = item.getPriceText();
                purchased = item.isPurchased();
            } else {
                // A null item blanks the texts and counts as not purchased, so the action view is
                // enabled.
                purchased = false;
                stringTitle = null;
                stringDescription = null;
                stringButtonText = null;
            }
            // A purchased item gets a disabled action view, which receives no clicks.
            isEnabled = !purchased;
        } else {
            isEnabled = false;
            stringTitle = null;
            stringDescription = null;
            stringButtonText = null;
        }
        long holderDirtyFlags = dirtyFlags & 6;
        // With a null holder the listener stays null and is cleared from the action view below.
        if (holderDirtyFlags != 0 && holder != null) {
            OnClickListenerImpl cachedListener = this.onClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.onClickListener = cachedListener;
            }
            cachedListener.holder = holder;
            onClickListenerImpl = cachedListener;
        }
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
            // Any remaining bit means a pass is still owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing it; 4 alone passes both masks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboProductDefaultHolder holder;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Calls the holder stored in the last pass that had a non-null holder.
            this.holder.onClick(view);
        }
    }
}
