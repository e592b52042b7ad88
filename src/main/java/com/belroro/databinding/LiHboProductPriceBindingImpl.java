/*
 * Binds one product price row for the default layout. It maps six view slots and copies the title,
 * description, price, forever-badge visibility and button enablement from an HboProductItem.
 * setItem and setHolder only record dirty bits and request a rebind. executeBindings later takes
 * those bits and refreshes just the views whose inputs changed. One reusable click listener
 * forwards purchase-button clicks to the current price holder.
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
import com.belroro.lists.hbo_product.HboProductPriceHolder;
import com.belroro.repositories.models.HboProductItem;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

/**
 * Default layout binding: priceText shows getPriceText(), foreverText shows for a FOREVER item, and
 * only purchaseButton gets the click listener.
 */
public class LiHboProductPriceBindingImpl extends LiHboProductPriceBinding {

    // Dirty bits: 1 = item, 2 = holder, 4 = all bindings
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView foreverText;
    @NonNull
    public final View purchaseButton;
    public OnClickListenerImpl clickListener;

    public LiHboProductPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six tagged views of the inflated layout into slots 0 to 5, which the
        // private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LiHboProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes priceText, slot 3 descriptionText and slot 1 titleText, while slot 0 is
        // the root card.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        priceText.setTag(null);
        descriptionText.setTag(null);
        titleText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        foreverText = (TextView) bindings[4];
        foreverText.setTag(null);
        purchaseButton = (View) bindings[5];
        purchaseButton.setTag(null);
        setRootTag(root);
        // Overwrites the starting -1 with the all bit (4), so the first executeBindings fills
        // every view and attaches the listener.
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
        // A holder that is not an HboProductPriceHolder fails this cast with ClassCastException,
        // while null passes through.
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
        boolean foreverVis = false;
        boolean buttonEnabled = false;
        HboProductPriceHolder holder;
        int listenerBits = 0;
        OnClickListenerImpl listener = null;
        // Reads and clears the flags in one locked step, so a setter called during binding keeps
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            viewFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        item = this.item;
        holder = this.priceHolder;

        // Mask 5 means item or all. After setItem alone the flags are 1: 1 & 5 is nonzero, so the
        // texts update, while 1 & 6 is 0, so the listener block is skipped. A null item leaves
        // every string null and the purchase state at 0.
        if ((viewFlags & 5L) != 0) {
            if (item != null) {
                foreverVis = item.getLicenseType() == com.belroro.repositories.source.network.api.LicenseType.FOREVER;
                price = item.getPriceText();
                title = item.getTitle();
                description = item.getDescription();
                listenerBits = item.isPurchased() ? 1 : 0;
            }
            // A purchased item yields 1 and disables the button; an unpurchased or null item
            // leaves it enabled.
            buttonEnabled = listenerBits == 0;
        }
        // Mask 6 means holder or all. With a null holder the listener stays null, so the later
        // setOnClickListener call removes the button's click handling.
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
            BindingAdapters.setVisible(this.foreverText, foreverVis);
            this.purchaseButton.setEnabled(buttonEnabled);
        }
        if ((viewFlags & 6L) != 0) {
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
        // Nothing observable is registered, so field changes never trigger a rebind here.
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
     * Created once and reused across rebinds; only its holder reference is swapped, so the button
     * keeps the same listener object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboProductPriceHolder holder;

        @Override
        public final void onClick(View v) {
            holder.onClick(v);
        }
    }
}
