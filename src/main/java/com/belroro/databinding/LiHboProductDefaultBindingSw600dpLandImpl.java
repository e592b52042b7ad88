/*
 * Binds a product row from an HboProductItem and an HboProductDefaultHolder. The item's title,
 * description and price text fill three text views, and the fifth bound view is enabled only for
 * items not yet purchased; its clicks go to the holder. Both setters record a dirty bit and
 * request a rebind, and executeBindings() takes and clears the bits under this object's lock. It
 * then writes the item-driven values and the listener separately, each only when its mask matches.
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

public class LiHboProductDefaultBindingSw600dpLandImpl extends LiHboProductDefaultBinding {

    // views
    @NonNull
    public final View mboundView4;

    /**
     * Cached across passes once a holder has been seen. Each later holder update just swaps the
     * holder stored inside it.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Gathers the root and four bound views into a five-slot array with mapBindings, then
     * delegates to the private constructor.
     */
    public LiHboProductDefaultBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductDefaultBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed to the base class as its three text views. The root in slot
        // 0 has to be a ConstraintLayout, otherwise the cast throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The located views get null tags, and setRootTag then records this binding on the root
        // view.
        this.buttonTextView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The initial -1 is replaced by 0x4, which still makes the first executeBindings() refresh everything.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // Returns false for every field id, since no observable fields are registered. Edits
        // inside the current item therefore need a new setItem or invalidateAll() to appear.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // Only an HboProductDefaultHolder or null is accepted here; any other type makes the cast
        // throw ClassCastException. Bit 0x2 is ORed into the pending flags, and the listener
        // changes only when executeBindings() runs.
        mHolder = (HboProductDefaultHolder) Holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // The item is stored outside the lock and bit 0x1 inside it. ORing keeps any holder or
        // invalidate bit that is already waiting.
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

        // Flags 0x2 give itemDirtyFlags 0 and holderDirtyFlags 0x2, so only the listener is
        // touched. Flags 0x4 match both masks, so the whole row is rewritten.
        long itemDirtyFlags = j & 0x5L;
        long holderDirtyFlags = j & 0x6L;

        if ((itemDirtyFlags) != 0) {

            // A null item leaves the three texts null and itemPurchased false.
            if (item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                itemButtonText = item.getPriceText();
                // read item.purchased
                itemPurchased = item.isPurchased();
            }
            // Example: an item that is not purchased gives itemNotPurchased true, and so does a
            // null item; in both cases mboundView4 becomes enabled.
            itemNotPurchased = !itemPurchased;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        if ((holderDirtyFlags) != 0) {


            // Without a holder, null is later passed to setOnClickListener, which removes the
            // current click handler.
            if (holder != null) {
                // read holder::onClick
                androidViewViewOnClickListener = (mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = holder;
            }
        }
        if ((itemDirtyFlags) != 0) {

            // The button text view shows the price text, not a separate button label.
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
        // Reports pending work while any flag bit remains set. It returns false after a pass until
        // a setter or invalidateAll() runs again.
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
            // Assigning 0x4 discards other bits safely, since both masks in executeBindings() include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementation

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The holder that clicks are forwarded to. It is set in executeBindings() before the
         * listener is attached.
         */
        public HboProductDefaultHolder value;

        @Override
        public final void onClick(View view) {
            // Calls the holder's onClick with the clicked view; value must be assigned first.
            value.onClick(view);
        }
    }
}
