/*
 * Fills a row laid out in a ConstraintLayout from an HboProductItem and an HboProductGroupHolder.
 * The item's title, description and price text appear in the header, detail and button text views.
 * A fifth bound view is enabled only for items that are not purchased and passes clicks to the
 * holder. setItem, setHolder and invalidateAll() mark dirty bits under this object's lock and
 * request a rebind. executeBindings() snapshots and clears the bits, then refreshes the item
 * values and the click listener, each only when its mask matches.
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

public class LiHboProductGroupBindingSw600dpLandImpl extends LiHboProductGroupBinding {

    // views
    @NonNull
    public final View mboundView4;

    /**
     * Built lazily on the first pass with a holder, then kept. Only its value field is replaced
     * when the holder changes.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns a five-slot array, with the root in slot 0 and the bound views in slots
     * 1 to 4, which the private constructor then unpacks.
     */
    public LiHboProductGroupBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboProductGroupBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // priceView, descriptionView and titleView are passed as null. Slot 3 becomes
        // buttonTextView, slot 2 detailView and slot 1 headerView, and slot 0 must be a
        // ConstraintLayout or its cast throws ClassCastException.
        super(bindingComponent, root, null
                , null
                , null
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Sets the tags of the located views to null before setRootTag links this binding to the
        // root view.
        this.buttonTextView.setTag(null);
        this.detailView.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Flags start at -1 and are then set to 0x4, so the first executeBindings() refreshes both the texts and
        // the listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // No observable fields are tracked, so item changes appear only after setItem or
        // invalidateAll().
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // Accepts only an HboProductGroupHolder or null; other OnItemClickListenerBinding types
        // throw ClassCastException at the cast. The 0x2 bit is ORed in so pending item bits are
        // kept.
        mHolder = (HboProductGroupHolder) Holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // Adds bit 0x1 after storing the item; the views are updated only when executeBindings()
        // next runs.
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
            // The snapshot and reset happen inside the lock, so setters running during executeBindings() are
            // handled on the next pass.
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

        // Each part runs when its own bit or 0x4 is set. Flags 0x2 give itemDirtyFlags 0 and
        // holderDirtyFlags 0x2, so only the listener is rewritten; flags 0x5 would run only the
        // item part.
        long itemDirtyFlags = j & 0x5L;
        long holderDirtyFlags = j & 0x6L;

        if ((itemDirtyFlags) != 0) {

            // A null item leaves the three strings null and itemPurchased false.
            if (item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                itemButtonText = item.getPriceText();
                // read item.purchased
                itemPurchased = item.isPurchased();
            }
            // Example: isPurchased() true gives false here, which disables mboundView4; every
            // other case enables it.
            itemNotPurchased = !itemPurchased;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        if ((holderDirtyFlags) != 0) {


            // If no holder is set, null goes to setOnClickListener, which removes the existing
            // click listener.
            if (holder != null) {
                // read holder::onClick
                androidViewViewOnClickListener = (mHolderOnClickAndroidViewViewOnClickListener == null) ? (mHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHolderOnClickAndroidViewViewOnClickListener;

                androidViewViewOnClickListener.value = holder;
            }
        }
        if ((itemDirtyFlags) != 0) {

            // headerView shows the title, detailView the description and buttonTextView the price
            // text.
            TextViewBindingAdapter.setText(this.buttonTextView, itemButtonText);
            TextViewBindingAdapter.setText(this.detailView, itemDescription);
            TextViewBindingAdapter.setText(this.headerView, itemTitle);
            this.mboundView4.setEnabled(itemNotPurchased);
        }
        if ((holderDirtyFlags) != 0) {

            // Applies the listener computed above, null included, only when the holder bit or the
            // invalidate bit was set.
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
        // Returns true while any bit is set, and false after a pass until another setter or
        // invalidateAll() call.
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
            // Overwriting with 0x4 is enough, because every mask in executeBindings() includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementation

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The group holder that clicks are forwarded to, set by executeBindings() before the
         * listener is attached.
         */
        public HboProductGroupHolder value;

        @Override
        public final void onClick(View view) {
            // Forwards the clicked view to the holder's onClick, so value must already be
            // assigned.
            value.onClick(view);
        }
    }
}
