/*
 * Binds one purchase section entry to the landscape tablet row layout. setItem stores the entry,
 * sets bit 0x1, notifies observers and requests a rebind. executeBindings then writes the section
 * title and whether it is visible to titleView. The recycler view arrives through the constructor
 * and is left unbound.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.WatchingPurchaseEntity;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Landscape tablet section row. Dirty bits: 0x1 means the item was set, 0x2 is a full rebind from
 * invalidateAll().
 */
public class LiWatchingPurchaseItemsBindingSw600dpLandImpl extends LiWatchingPurchaseItemsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until invalidateAll() or setItem sets a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362585, 2);
        sViewsWithIds.put(2131362584, 3);
    }

    /**
     * Views come in already resolved, and no invalidateAll is called here. The first pass happens
     * only after setItem or an outside invalidateAll.
     */
    public LiWatchingPurchaseItemsBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, recyclerView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits and sits inside the 0x3 mask, so the next pass
                // re-applies the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Both bits this class sets make the flags non-zero, so one comparison covers them.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this is always false.
        return false;
    }

    @Override
    public final void setItem(@Nullable WatchingPurchaseEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified right away, while the view itself changes only in
        // executeBindings.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The lock makes the snapshot and reset one step, so a concurrent setItem's bit
            // survives for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WatchingPurchaseEntity item = mItem;
        // 0x3 includes the full-rebind bit, so invalidateAll() alone re-applies the title.
        long itemDirty = dirtyFlags & 0x3L;
        String itemTitle;
        boolean itemIsTitleVisible;
        // Example: flags 0x2 with a null item still give itemDirty 0x2, so the title is cleared to
        // null and hidden.
        if (itemDirty != 0 && item != null) {
            itemTitle = item.getSectionTitle();
            itemIsTitleVisible = item.isTitleVisible();
        } else {
            itemTitle = null;
            itemIsTitleVisible = false;
        }
        // A pass with neither bit set leaves the title view as it was.
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            BindingAdapters.setVisible(this.titleView, itemIsTitleVisible);
        }
    }
}
