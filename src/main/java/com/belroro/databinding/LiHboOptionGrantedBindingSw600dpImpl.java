/*
 * Writes an HboProductItem's title and description into two TextViews supplied by the caller, with
 * no decoration or click handling. setItem sets bit 1 and invalidateAll sets bit 2, each
 * requesting a rebind. executeBindings takes and clears the flags under the lock and rewrites both
 * texts when either bit is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.HboProductItem;

public class LiHboOptionGrantedBindingSw600dpImpl extends LiHboOptionGrantedBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so the views are first written
     * only after setItem or invalidateAll runs.
     */
    public long dirtyFlags;

    public LiHboOptionGrantedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView titleView) {
        // The two TextViews are taken as given, so no view lookup or tag clearing happens here.
        super(bindingComponent, root, descriptionView, titleView);
    }

    @Override // com.belroro.databinding.LiHboOptionGrantedBinding
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String stringName;
        String stringDescription;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        // Example: the flags are 1 after setItem, and 1 & 3 = 1, so both texts are rewritten; a
        // null item writes null to both.
        long itemDirtyFlags = dirtyFlags & 3;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringName = item.getTitle();
                stringDescription = item.getDescription();
            } else {
                stringName = null;
                stringDescription = null;
            }
        } else {
            stringName = null;
            stringDescription = null;
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, stringDescription);
            TextViewBindingAdapter.setText(this.titleView, stringName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // False from construction until a setter or invalidateAll runs, because dirtyFlags
            // starts at 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Bit 2 alone passes mask 3, so the next pass rewrites both texts.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
