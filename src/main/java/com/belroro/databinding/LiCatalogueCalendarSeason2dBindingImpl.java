/*
 * Binds a season header: the title string goes into the title view, and the nullable expanded flag
 * drives both the title's highlight and a divider's visibility. Setters store the value, set a
 * dirty bit and request a rebind; executeBindings reads and clears the bits under the lock and
 * updates only the parts they select. The RecyclerView is only mapped here, never bound.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiCatalogueCalendarSeason2dBindingImpl extends LiCatalogueCalendarSeason2dBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // No expression targets the RecyclerView, so its id is mapped to put it in slot 3 for the
        // base class field.
        sViewsWithIds.put(2131362631, 3);
    }
    // 0x1 title, 0x2 expanded, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View divider;

    public LiCatalogueCalendarSeason2dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, divider 1, title 2, RecyclerView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiCatalogueCalendarSeason2dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.titleView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean expanded = this.expanded;
        boolean boxExpandedBooleanFalse = false;
        boolean expandedNull = false;

        if ((dirtyFlags & 6) != 0) {
            // Mask 6 is expanded (0x2) or full rebind (0x4). safeUnbox reads a null expanded as
            // false, so null or false gives highlight true and divider flag false, while true
            // gives highlight false and divider flag true.
            expandedNull = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            boxExpandedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!expandedNull);
        }

        if ((dirtyFlags & 5) != 0) {
            // Mask 5 is title (0x1) or full rebind; a null title is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 6) != 0) {
            com.belroro.widget.binding.BindingAdapters.setHighlighted(this.titleView, boxExpandedBooleanFalse);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.divider, expandedNull);
        }
    }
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
            // Replaces the flags with the full-rebind bit, which selects both the title and
            // expanded blocks.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Stores the title, marks bit 0x1 under the lock, notifies listeners and requests a
        // rebind; setExpanded repeats this with bit 0x2.
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
