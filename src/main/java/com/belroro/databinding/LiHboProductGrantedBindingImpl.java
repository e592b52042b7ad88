/*
 * Shows an HboProductItem's title and description in the two text views held by the base binding.
 * setItem stores the item, sets bit 0x1 and requests a rebind, and invalidateAll() sets bit 0x2.
 * executeBindings() takes and clears the flags under this object's lock and rewrites both texts
 * when either bit is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.HboProductItem;

public class LiHboProductGrantedBindingImpl extends LiHboProductGrantedBinding {

    // dirty flag
    public long mDirtyFlags;

    /**
     * Flags start at 0 and this constructor does not call invalidateAll(), so nothing is pending until setItem
     * or invalidateAll() runs.
     */
    public LiHboProductGrantedBindingImpl(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, descriptionView
                , titleView
        );
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        // Returns false for every field, because nothing inside the item is observed; only setItem
        // and invalidateAll() cause a refresh.
        return false;
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
        // The field is set outside the lock and the flag inside it. The OR keeps bits from earlier
        // calls.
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

        // 0x3 covers both bits, so flags of 0x1 or 0x2 both refresh the texts.
        long itemDirtyFlags = j & 0x3L;

        // With a null item both strings stay null and are still written, because the second check
        // tests only the flags.
        if ((itemDirtyFlags) != 0 && item != null) {

            itemTitle = item.getTitle();
            itemDescription = item.getDescription();
        }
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
        // Reports pending work while any bit is set. With no setItem or invalidateAll() since the
        // last pass it returns false.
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
            // 0x2 alone is enough, since the mask in executeBindings() includes it.
            mDirtyFlags = 0x2L;
        }
        // Requests the pass that will act on the 0x2 bit just set.
        requestRebind();
    }
}
