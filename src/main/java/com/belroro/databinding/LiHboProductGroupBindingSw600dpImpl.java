/*
 * Binds an HboProductItem and an HboProductGroupHolder to a row built on a ConstraintLayout. The
 * header, detail and button text views show the item's title, description and price text. A fifth
 * bound view is enabled only while the item is not purchased, and its clicks go to the holder. The
 * setters and invalidateAll() record dirty bits under this object's lock and request a rebind.
 * executeBindings() takes and clears the bits, then updates the item part and the listener part
 * independently.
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
import com.belroro.lists.hbo_product.HboProductGroupHolder;
import com.belroro.repositories.models.HboProductItem;

public class LiHboProductGroupBindingSw600dpImpl extends LiHboProductGroupBinding {

    // views
    @NonNull
    public final View mboundView4;

    /**
     * Made once the first holder appears and kept afterward; later holder passes only change the
     * holder it points to.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Collects five views with mapBindings, root first, and passes the array to the private
     * constructor.
     */
    public LiHboProductGroupBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductGroupBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three view parameters are null, and slots 3, 2 and 1 become buttonTextView,
        // detailView and headerView. The root in slot 0 must be a ConstraintLayout.
        super(bindingComponent, root, null
                , null
                , null
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The views found in the array have their tags set to null, and setRootTag then associates
        // this binding with the root view.
        this.buttonTextView.setTag(null);
        this.detailView.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The -1 start value is replaced by 0x4, which still makes the first executeBindings() refresh
        // everything.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // Returns false for every id because no observable fields are registered.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // Requires an HboProductGroupHolder or null, otherwise the cast throws ClassCastException.
        // The 0x2 bit is ORed into whatever is already pending.
        mHolder = (HboProductGroupHolder) Holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // Stores the item, adds bit 0x1 and requests a rebind. A setHolder before the pass simply
        // adds its own bit, and one pass serves both.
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
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemDescription = null;
        String itemButtonText = null;
        HboProductItem item = mItem;
        boolean itemPurchased = false;
        boolean itemNotPurchased = false;
        HboProductGroupHolder holder = mHolder;

        // Example: flags 0x3 give itemDirtyFlags 0x1 and holderDirtyFlags 0x2, so both parts run.
        // Flags 0x1 alone leave the listener untouched.
        long itemDirtyFlags = j & 0x5L;
        long holderDirtyFlags = j & 0x6L;

        if ((itemDirtyFlags) != 0) {

            // Without an item, the three strings stay null and itemPurchased stays false.
            if (item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                itemButtonText = item.getPriceText();
                // read item.purchased
                itemPurchased = item.isPurchased();
            }
            // A purchased item makes this false and disables mboundView4; an unpurchased or null
            // item makes it true.
            itemNotPurchased = !itemPurchased;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        if ((holderDirtyFlags) != 0) {


            // A null holder leaves the listener null, so the later holder step detaches any click
            // handler.
            if (holder != null) {
                // read holder::onClick
                androidViewViewOnClickListener = (mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = holder;
            }
        }
        if ((itemDirtyFlags) != 0) {

            // The button shows the price text, detailView the description and headerView the
            // title.
            TextViewBindingAdapter.setText(this.buttonTextView, itemButtonText);
            TextViewBindingAdapter.setText(this.detailView, itemDescription);
            TextViewBindingAdapter.setText(this.headerView, itemTitle);
            this.mboundView4.setEnabled(itemNotPurchased);
        }
        if ((holderDirtyFlags) != 0) {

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
        // Reports pending work while any of the three bits is set.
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
            // Overwriting rather than ORing is enough, because 0x4 matches both masks in
            // executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementation

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The holder that clicks go to; it is assigned in executeBindings() before the listener
         * reaches the view.
         */
        public HboProductGroupHolder value;

        @Override
        public final void onClick(View view) {
            // Sends the clicked view to the holder's onClick, so value has to be set beforehand.
            value.onClick(view);
        }
    }
}
