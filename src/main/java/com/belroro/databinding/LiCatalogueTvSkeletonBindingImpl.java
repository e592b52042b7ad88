/*
 * Binds the TV catalogue skeleton, whose single root layout is flagged visible only when the bound
 * item has a non-null, empty title. setItem stores the item, raises a bit and schedules a rebind.
 * executeBindings() takes and clears the bits and, if the item bit or the full-rebind bit is set,
 * recomputes the flag and applies it to the root.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CatalogueTvEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiCatalogueTvSkeletonBindingImpl extends LiCatalogueTvSkeletonBinding {

    public long dirtyFlags = -1L;

    public LiCatalogueTvSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private LiCatalogueTvSkeletonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);

        // Slot 0, the root layout, is the only mapped view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view under a keyed tag so it can be looked up from the
        // view.
        view.setTag(2131362126, this);
        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable CatalogueTvEntity item) {
        this.item = item;
        synchronized(this) {
            // Bit 1 marks the item; invalidateAll() uses bit 2, and executeBindings() reads both
            // through mask 3.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a bit raised during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CatalogueTvEntity item = this.item;
        long dirtyFlagsItem = dirtyFlags & 3L;
        boolean androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty0 = false;
        if (dirtyFlagsItem != 0L) {
            String itemTitle = null;
            // With a null item or a null title the flag stays false.
            if (item != null) {
                itemTitle = item.getTitle();
            }

            boolean itemTitleEmpty = false;
            if (itemTitle != null) {
                // Example: a title of "" gives true, while any title with characters gives false.
                itemTitleEmpty = itemTitle.isEmpty();
            }

            androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty0 = itemTitleEmpty;
        }

        if (dirtyFlagsItem != 0L) {
            BindingAdapters.setVisible(this.rootLayout, androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty0);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 falls inside mask 3, so the next pass reapplies the visibility.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
}
