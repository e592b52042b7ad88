package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.HboProductItem;

/**
 * Landscape tablet variant of the granted row. The views come from the caller, and no slot lookup
 * or tag clearing happens here.
 */
public class LiHboProductGrantedBindingSw600dpLandImpl extends LiHboProductGrantedBinding {

    // dirty flag
    public long mDirtyFlags;

    /**
     * The flags default to 0 and the constructor does not call invalidateAll(), so the texts stay unset until
     * setItem or invalidateAll() runs.
     */
    public LiHboProductGrantedBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, descriptionView
                , titleView
        );
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldId2) {
        return false;
    }

    @Override
    public final void setItem(@Nullable HboProductItem Item) {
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
            // The snapshot and reset share one lock, so a setItem arriving mid-update is not
            // dropped.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemDescription = null;
        HboProductItem item = mItem;

        // 0x3 matches the item change 0x1 or the full refresh 0x2.
        long itemDirtyFlags = j & 0x3L;

        if ((itemDirtyFlags) != 0 && item != null) {

            itemTitle = item.getTitle();
            itemDescription = item.getDescription();
        }
        // This runs for a null item too, which clears both texts.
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
            // One bit is enough here, because the 0x3 mask in executeBindings() covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
