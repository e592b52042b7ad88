/*
 * Binds a TV catalogue section made of a title text and an included skeleton binding, both driven
 * by the same item. setItem raises a bit and schedules a rebind. executeBindings() sets the title,
 * hands the item to the skeleton and then runs the skeleton's pending bindings, so the parent's
 * pass also refreshes the child. The title view is flagged visible exactly when the skeleton's
 * root is not, since both flags come from whether the title is empty. invalidateAll() and
 * hasPendingBindings() also reach into the skeleton.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.CatalogueTvEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiCatalogueTvItemsBindingImpl extends LiCatalogueTvItemsBinding {

    /**
     * Describes the include so mapBindings creates the skeleton binding in slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps one view id to slot 4, where the recycler view is read from.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView titleView;
    public long dirtyFlags = -1L;

    public LiCatalogueTvItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    private LiCatalogueTvItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the root layout and slot 4 the recycler view; slot 0 is the outer view and
        // slot 2 the title.
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (RecyclerView) bindings[4]);

        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        this.skeletonBinding = (LiCatalogueTvSkeletonBinding) bindings[3];
        if (this.skeletonBinding != null) {
            // Registering the skeleton as a contained binding lets the base binding track it as a
            // child.
            setContainedBinding(this.skeletonBinding);
        }

        view.setTag(2131362126, this);
        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable CatalogueTvEntity item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item; invalidateAll() uses bit 2, and mask 3 reads both.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(22);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean itemTitleEmpty = false;
        String itemTitle = null;
        boolean androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty = false;

        CatalogueTvEntity item = this.item;
        long dirtyFlagsItem = dirtyFlags & 3L;

        if (dirtyFlagsItem != 0L) {
            if (item != null) {
                itemTitle = item.getTitle();
            }

            // A null title counts as not empty; for example, a title of "" gives true, so the
            // title view gets false and the skeleton's root true.
            itemTitleEmpty = itemTitle != null ? itemTitle.isEmpty() : false;

            androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty = !itemTitleEmpty;
        }

        if (dirtyFlagsItem != 0L) {
            // The skeleton derives its own visibility from this same item.
            this.skeletonBinding.setItem(item);

            TextViewBindingAdapter.setText(this.titleView, itemTitle);

            BindingAdapters.setVisible(this.titleView, androidDatabindingAdaptersBindingAdaptersIsVisibleLiItem0263Empty);
        }

        // Runs after setItem, so the bit the child just raised is executed in this same pass.
        executeBindingsOn(skeletonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The parent stays pending while the skeleton still has unconsumed bits.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        // The child is invalidated too, because its views belong to this layout.
        this.skeletonBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int index1) {
        return false;
    }

    static {
        // Sized for the five binding slots.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);

        includedLayouts.setIncludes(1, new String[]{
                "li_catalogue_tv_skeleton"
        }, new int[]{3}, new int[]{2131558554});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362641, 4);
    }

    @Nullable
    public final LiCatalogueTvSkeletonBinding skeletonBinding;
}
