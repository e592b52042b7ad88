/*
 * Binds an HboProductItem to the granted-option row: title and description text plus a decoration
 * view whose visibility follows isHighlighted. setItem sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and rewrites
 * all three views when either bit is set. There is no holder or click handling.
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

import com.belroro.repositories.models.HboProductItem;
import com.belroro.widget.binding.BindingAdapters;

public class LiHboOptionGrantedBindingImpl extends LiHboOptionGrantedBinding {

    @NonNull
    public final View decorationView;
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public LiHboOptionGrantedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 and 2 the title and description TextViews,
        // and 3 the decoration view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LiHboOptionGrantedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        descriptionView.setTag(null);
        titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.decorationView = (View) bindings[3];
        this.decorationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.belroro.databinding.LiHboOptionGrantedBinding
    public final void setItem(@Nullable HboProductItem item) {
        // Bit 1 is OR-ed in, so a pending invalidate bit survives alongside it.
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
        boolean visible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock, so a setter that runs during binding is kept for the next
            // pass.
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        // Mask 3 covers item (1) and invalidate (2). Only those two bits are ever set, so every
        // pass after a setter or invalidateAll rewrites every view.
        long itemDirtyFlags = 3 & dirtyFlags;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringName = item.getTitle();
                visible = item.isHighlighted();
                stringDescription = item.getDescription();
            } else {
                stringName = null;
                visible = false;
                stringDescription = null;
            }
        } else {
            stringName = null;
            visible = false;
            stringDescription = null;
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, stringDescription);
            TextViewBindingAdapter.setText(this.titleView, stringName);
            BindingAdapters.setVisible(this.decorationView, visible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3, so the next pass refreshes every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never schedules a rebind.
        return false;
    }
}
