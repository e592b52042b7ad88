/*
 * Binds an HboProductItem and an HboProductGroupHolder to a card row. The item's price text,
 * description and title fill three text views, and a fifth bound view is enabled only for items
 * not yet purchased and forwards its clicks to the holder. setItem and setHolder each record one
 * dirty bit and request a rebind, while invalidateAll() records 0x4. executeBindings() rewrites
 * the item values and the listener separately, each only when its own mask matches the saved
 * flags.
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
import com.belroro.lists.hbo_product.HboProductGroupHolder;
import com.belroro.repositories.models.HboProductItem;
import com.google.android.material.card.MaterialCardView;

public class LiHboProductGroupBindingImpl extends LiHboProductGroupBinding {

    // views
    @NonNull
    public final View mboundView4;

    /**
     * Created on the first pass that has a holder and reused afterward; each holder update just
     * replaces its value.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a five-slot array with the root in slot 0 and the bound views in slots 1
     * to 4, and the private constructor unpacks it.
     */
    public LiHboProductGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes priceView, slot 2 descriptionView and slot 1 titleView, while the other
        // three view parameters stay null. The root must be a MaterialCardView, or its cast throws
        // ClassCastException.
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , null
                , null
                , null
        );
        // The three text views, the root and the fifth view have their tags set to null, and
        // setRootTag then links this binding to the root.
        this.priceView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Flags start at -1 and are narrowed to 0x4, so the first executeBindings() refreshes both the texts and
        // the click listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // No observable fields are tracked, so this returns false for every id; changes inside the
        // item need a new setItem or invalidateAll() call.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast requires an HboProductGroupHolder; null passes through, and any other
        // OnItemClickListenerBinding throws ClassCastException. Bit 0x2 is ORed in, so earlier
        // pending bits survive.
        mHolder = (HboProductGroupHolder) Holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // Bit 0x1 is ORed in under the lock after the item is stored, and the views change only on
        // the next executeBindings().
        mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes made during executeBindings() are kept for
            // the next pass.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemDescription = null;
        String itemPrice = null;
        HboProductItem item = mItem;
        boolean itemPurchased = false;
        boolean itemNotPurchased = false;
        HboProductGroupHolder holder = mHolder;

        // Each mask combines a part's own bit with 0x4. Example: flags 0x1 give 0x1 and 0, so only
        // the texts and enabled state change; flags 0x2 give 0 and 0x2, so only the listener
        // changes; flags 0x4 run both parts.
        long itemDirtyFlags = j & 0x5L;
        long holderDirtyFlags = j & 0x6L;

        if ((itemDirtyFlags) != 0) {

            // A null item leaves all three strings null and itemPurchased false.
            if (item != null) {
                itemPrice = item.getPriceText();
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                // read item.purchased
                itemPurchased = item.isPurchased();
            }
            // Example: a purchased item gives itemNotPurchased false, so mboundView4 is disabled;
            // a null or unpurchased item leaves it enabled.
            itemNotPurchased = !itemPurchased;
        }

        OnClickListenerImpl androidViewViewOnClickListener = null;
        if ((holderDirtyFlags) != 0) {

            // If the holder is null, the local listener stays null, and the step below clears the
            // click listener on mboundView4.
            if (holder != null) {
                // read holder::onClick
                androidViewViewOnClickListener = (mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = holder;
            }
        }
        if ((itemDirtyFlags) != 0) {

            // Price text goes to priceView, description to descriptionView and title to titleView.
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.mboundView4.setEnabled(itemNotPurchased);
        }
        if ((holderDirtyFlags) != 0) {

            // Runs only when the holder bit or the invalidate bit was set.
            this.mboundView4.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): holder
    // flag 2 (0x4L): invalidate all
    // flag mapping end

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any flag bit is pending, including right after construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since 0x4 selects both parts in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementation

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The group holder that clicks go to; executeBindings() sets it before the listener is
         * attached.
         */
        public HboProductGroupHolder value;

        @Override
        public final void onClick(View view) {
            // Passes the clicked view to the holder's onClick, so value must not be null when a
            // click arrives.
            value.onClick(view);
        }
    }
}
