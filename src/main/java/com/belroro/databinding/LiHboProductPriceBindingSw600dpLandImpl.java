/*
 * Binds a product price row for the sw600dp landscape layout, with the same slot mapping and
 * binding steps as the sw600dp variant. The setters record which input changed and request a
 * rebind. executeBindings copies and zeroes the dirty bits, then updates the texts and
 * purchase-button state from the item and attaches one shared listener for the holder. A card
 * inside the ConstraintLayout root is the second clickable view.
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
 * sw600dp-land binding, matching the sw600dp one: priceText takes getPriceText(), there is no
 * foreverText, and card and purchaseButton share one listener.
 */
public class LiHboProductPriceBindingSw600dpLandImpl extends LiHboProductPriceBinding {

    // Dirty bits: 1 = item, 2 = holder, 4 = all bindings
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View purchaseButton;
    public OnClickListenerImpl clickListener;

    public LiHboProductPriceBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six tagged views of the landscape layout into an array indexed 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LiHboProductPriceBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 feed priceText, descriptionText and titleText; slot 1 is the card and
        // slot 0 the root.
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
        // Setting the all bit here guarantees the first executeBindings covers every view, even
        // before any setter runs.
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
        // The cast narrows to HboProductPriceHolder; another listener type throws
        // ClassCastException and null is stored as is.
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
        // Copying and zeroing the flags together means a setter racing with this pass leaves its
        // bit set for a following rebind.
        synchronized (this) {
            viewFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        item = this.item;
        holder = this.priceHolder;

        // Bit 1 or 4 selects the item group. With flags 1 the texts refresh, and 1 & 6 = 0 leaves
        // the listeners alone.
        if ((viewFlags & 5L) != 0) {
            if (item != null) {
                price = item.getPriceText();
                title = item.getTitle();
                description = item.getDescription();
                listenerBits = item.isPurchased() ? 1 : 0;
            }
            // Only a purchased item disables the purchase button; a null item keeps it enabled
            // with null texts.
            buttonEnabled = listenerBits == 0;
        }
        // Bit 2 or 4 selects the holder group. A null holder keeps the listener null, which clears
        // clicks on both views below.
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
            // The card and the purchase button share one listener, so either tap reaches
            // holder.onClick with the tapped view.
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
        // No observable fields are registered, so this never requests a rebind.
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
     * Kept in clickListener and reused; rebinding only updates its holder reference.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboProductPriceHolder holder;

        @Override
        public final void onClick(View v) {
            holder.onClick(v);
        }
    }
}
