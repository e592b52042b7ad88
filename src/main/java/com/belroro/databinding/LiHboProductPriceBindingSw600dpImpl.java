/*
 * Binds a product price row for the sw600dp layout, where a ConstraintLayout root wraps a card.
 * The setters mark dirty bits and request a rebind. executeBindings takes and clears those bits
 * under a lock and refreshes only the affected views. Texts and button enablement update when the
 * item changes, listeners update when the holder changes, and both update after invalidateAll.
 * This binding never reads the item's license type.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboProductPriceHolder;
import com.belroro.repositories.models.HboProductItem;
import com.google.android.material.card.MaterialCardView;

/**
 * sw600dp binding: priceText shows getPriceText(). There is no foreverText,
 * and both card and purchaseButton share the click listener.
 */
public class LiHboProductPriceBindingSw600dpImpl extends LiHboProductPriceBinding {

    // Dirty bits: 1 = item, 2 = holder, 4 = all bindings
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View purchaseButton;
    public OnClickListenerImpl clickListener;

    public LiHboProductPriceBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the layout's six tagged views into slots 0 to 5 for the private constructor to
        // cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LiHboProductPriceBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the default layout: 4 is priceText, 3 descriptionText, 2
        // titleText, 1 the card and 0 the root.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        priceText.setTag(null);
        descriptionText.setTag(null);
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        card = (MaterialCardView) bindings[1];
        card.setTag(null);
        purchaseButton = (View) bindings[5];
        purchaseButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the all bit, so the first pass runs both the item group and
        // the holder group.
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A null holder is accepted; any other OnItemClickListenerBinding type throws
        // ClassCastException here.
        priceHolder = (HboProductPriceHolder) holder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long viewFlags;
        HboProductItem item;
        String price = null, description = null, title = null;
        boolean buttonEnabled = false;
        HboProductPriceHolder holder;
        int listenerBits = 0;
        OnClickListenerImpl listener = null;
        // Snapshot and reset happen under the same lock the setters use, so no dirty bit set
        // concurrently is dropped.
        synchronized (this) {
            viewFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        item = this.item;
        holder = this.priceHolder;

        // The item group runs for bit 1 or 4. For example, flags 2 from setHolder alone give 2 & 5
        // = 0, so the texts and button state are left as they were.
        if ((viewFlags & 5L) != 0) {
            if (item != null) {
                price = item.getPriceText();
                title = item.getTitle();
                description = item.getDescription();
                listenerBits = item.isPurchased() ? 1 : 0;
            }
            // A purchased item disables the button; a missing item leaves it enabled with empty
            // texts.
            buttonEnabled = listenerBits == 0;
        }
        // Runs for bit 2 or 4. When the holder is null the listener remains null, and the later
        // block clears both views' click listeners.
        if ((viewFlags & 6L) != 0 && holder != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                clickListener = listener;
            }
            listener.holder = holder;
        }
        if ((viewFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.purchaseButton.setEnabled(buttonEnabled);
        }
        if ((viewFlags & 6L) != 0) {
            // Both views get the same listener instance, so tapping either one calls
            // holder.onClick with the view that was tapped.
            this.card.setOnClickListener(listener);
            this.purchaseButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int bound, Object action, int rebindRegion) {
        // The binding watches no observable fields, so this always reports no change.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long) 4;
        }
        requestRebind();
    }

    /**
     * One instance is kept in clickListener, and each holder change only replaces its holder
     * field.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboProductPriceHolder holder;

        @Override
        public final void onClick(View v) {
            holder.onClick(v);
        }
    }
}
