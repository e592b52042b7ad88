/*
 * Puts an HboProductItem's title and description into the two text views of the base binding.
 * setItem stores the item and sets bit 0x1, and invalidateAll() sets bit 0x2. Either call requests
 * a rebind, and executeBindings() takes and clears the flags under this object's lock before
 * updating the texts.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.HboProductItem;

public class LiHboProductGrantedBindingSw600dpImpl extends LiHboProductGrantedBinding {

    // dirty flag
    public long mDirtyFlags;

    /**
     * mDirtyFlags starts at 0 and is not reset here, so executeBindings() updates nothing until setItem or invalidateAll()
     * sets a bit.
     */
    public LiHboProductGrantedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, descriptionView
                , titleView
        );
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // No observable fields are registered, so this returns false for every id.
        return false;
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // The item is stored first and bit 0x1 is then ORed in under the lock, keeping any
        // invalidate bit that is still pending.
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
        HboProductItem item = mItem;

        // The 0x3 mask matches either the item bit or the invalidate-all bit.
        long itemDirtyFlags = j & 0x3L;

        // A null item leaves both texts null. They are still passed to the views, because the
        // write step checks only the flags.
        if ((itemDirtyFlags) != 0 && item != null) {

            itemTitle = item.getTitle();
            itemDescription = item.getDescription();
        }
        // Both texts are rewritten together, even when only one of them changed.
        if ((itemDirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): invalidate all
    // flag mapping end

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, and false again once executeBindings() has cleared
        // the flags.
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
            // Assigning instead of ORing is enough, because 0x2 on its own already matches the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
