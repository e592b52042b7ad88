/*
 * Drives the visibility of the skeleton row from the entity's root and default flags, using a
 * layout with eight slots and one extra content view. setEntity sets bit 0x1 and invalidateAll
 * sets bit 0x2; executeBindings checks both through mask 0x3. Compared with the six-slot binding,
 * dividerView here follows isRoot directly, and contentView takes the inverse.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.WatchingHistoryEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiImWatchingHistorySkeletonBindingSw600dpImpl extends LiImWatchingHistorySkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 6 holds a guideline that is only cast. Slot 7 becomes secondView, which has no
        // bound expressions and keeps its tag.
        sViewsWithIds.put(2131362552, 6);
        sViewsWithIds.put(2131362553, 7);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View contentView;

    public LiImWatchingHistorySkeletonBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, then the views used below at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LiImWatchingHistorySkeletonBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 7 and 4 become firstView, secondView and thirdView. This order differs from the
        // six-slot binding's.
        super(bindingComponent, root, (View) bindings[2], (View) bindings[7], (View) bindings[4]);
        // The guideline has no binding, its view is only type-checked
        Guideline guideline = (Guideline) bindings[6];
        this.firstView.setTag(null);
        this.thirdView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.contentView = (View) bindings[5];
        this.contentView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that visibility is applied on the first pass without a
        // setEntity call.
        invalidateAll();
    }

    @Override
    public final void setEntity(@Nullable WatchingHistoryEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final WatchingHistoryEntity entity = this.entity;
        long entityDirty = dirtyFlags & 0x3L;
        // Stays false for a null entity, which hides firstView and dividerView and shows
        // contentView.
        boolean isRoot = false;
        boolean isDefault;
        boolean entityIsRootNot;
        if (entityDirty != 0L) {
            if (entity != null) {
                isDefault = entity.isDefault();
                isRoot = entity.isRoot();
            } else {
                // A null entity also hides rootLayout, because isDefault is false.
                isDefault = false;
            }
            entityIsRootNot = !isRoot;
        } else {
            isDefault = false;
            entityIsRootNot = false;
        }

        if (entityDirty != 0L) {
            BindingAdapters.setVisible(firstView, isRoot);
            BindingAdapters.setVisibleOrInvisible(thirdView, isRoot);
            BindingAdapters.setVisible(rootLayout, isDefault);
            // Here dividerView follows isRoot, and contentView takes the opposite value. For
            // example, a root entity shows firstView and the divider but hides contentView.
            BindingAdapters.setVisible(dividerView, isRoot);
            BindingAdapters.setVisible(contentView, entityIsRootNot);
        }
    }
}
