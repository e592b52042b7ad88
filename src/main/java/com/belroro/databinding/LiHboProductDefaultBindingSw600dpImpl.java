/*
 * Fills a product row from an HboProductItem and an HboProductDefaultHolder. The item's title,
 * description and price text go into three text views, and a fifth bound view is enabled only
 * while the item is not purchased and sends its clicks to the holder. setItem and setHolder store
 * the new value, set their own bit in mDirtyFlags and ask for a rebind. executeBindings() later
 * takes and clears those bits and updates only the parts they select. The flags are guarded by
 * this object's monitor, and invalidateAll() marks every part at once.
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
import com.belroro.lists.hbo_product.HboProductDefaultHolder;
import com.belroro.repositories.models.HboProductItem;

public class LiHboProductDefaultBindingSw600dpImpl extends LiHboProductDefaultBinding {

    // views
    @NonNull
    public final View mboundView4;

    /**
     * Created the first time a pass finds a holder, then reused. Later passes with holder bits
     * only repoint its value field at the current holder.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects five views into an array: slot 0 is the root layout and slots 1 to 4
     * are the bound views. The array is then passed on to the private constructor.
     */
    public LiHboProductDefaultBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductDefaultBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are handed to the base constructor as the three text views. Slot 0 must
        // be a ConstraintLayout, or its cast throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // After the views are located, their tags are set to null. setRootTag then attaches this
        // binding to the root view.
        this.buttonTextView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Flags start at -1, and invalidateAll() then sets only 0x4, so the first executeBindings() still refreshes both the
        // item part and the holder part.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // No observable fields are tracked, so every id gets false. A change inside an item shows
        // up only after setItem or invalidateAll() is called again.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast requires an HboProductDefaultHolder: any other OnItemClickListenerBinding
        // throws ClassCastException, while null passes through. The 0x2 bit is ORed in, so bits
        // already pending are kept, and the view change waits for executeBindings().
        mHolder = (HboProductDefaultHolder) Holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // Follows the setHolder pattern with bit 0x1: store the item, flag it, then request a
        // rebind. Because bits accumulate, a setItem and a setHolder before one pass are both
        // handled by that pass.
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
        HboProductDefaultHolder holder = (HboProductDefaultHolder) mHolder;

        // Each mask combines one part's own bit with 0x4. With setItem alone the flags are 0x1,
        // giving itemDirtyFlags 0x1 and holderDirtyFlags 0, so the listener is left untouched.
        // With setItem plus setHolder the flags are 0x3, so both parts run. invalidateAll() leaves
        // 0x4, which both masks keep.
        long itemDirtyFlags = j & 0x5L;
        long holderDirtyFlags = j & 0x6L;

        if ((itemDirtyFlags) != 0) {

            // If the item is null, every text stays null and itemPurchased stays false, so the
            // fifth view ends up enabled.
            if (item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                itemButtonText = item.getPriceText();
                // read item.purchased
                itemPurchased = item.isPurchased();
            }
            // Example: if isPurchased() returns true, itemNotPurchased is false and mboundView4 is
            // disabled below.
            itemNotPurchased = !itemPurchased;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        if ((holderDirtyFlags) != 0) {


            // If the holder is null, the local listener stays null, so the holder step below
            // removes any click listener from mboundView4.
            if (holder != null) {
                // read holder::onClick
                androidViewViewOnClickListener = (mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = holder;
            }
        }
        if ((itemDirtyFlags) != 0) {

            // Views are written only after every value is read, and only for the parts whose bits
            // were set.
            TextViewBindingAdapter.setText(this.buttonTextView, itemButtonText);
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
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
        // Returns true while any bit is set, including right after construction, because
        // invalidateAll() leaves 0x4.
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
            // Plain assignment is enough here, because 0x4 already selects every part in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementation

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The holder that receives clicks. executeBindings() assigns it before the listener is
         * attached to the view.
         */
        public HboProductDefaultHolder value;

        @Override
        public final void onClick(View view) {
            // Passes the clicked view to the holder's onClick, so value must already be set.
            value.onClick(view);
        }
    }
}
