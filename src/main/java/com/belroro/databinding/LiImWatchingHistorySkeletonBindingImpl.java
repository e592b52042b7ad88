/*
 * Drives the visibility of the skeleton row's views from the entity's root and default flags.
 * setEntity sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads both through mask
 * 0x3 and toggles four views; it binds no text and no listeners.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.WatchingHistoryEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiImWatchingHistorySkeletonBindingImpl extends LiImWatchingHistorySkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id goes into slot 5 and becomes secondView. It has no expressions, so
        // its tag is not cleared and no visibility is bound to it.
        sViewsWithIds.put(2131362553, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;

    public LiImWatchingHistorySkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, and 1 to 5 are the views used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LiImWatchingHistorySkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 5 and 3 become firstView, secondView and thirdView.
        super(bindingComponent, root, (View) bindings[2], (View) bindings[5], (View) bindings[3]);
        this.firstView.setTag(null);
        this.thirdView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass applies visibility even if setEntity is
        // never called.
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
        // Defaults to false, so a null entity yields false for isRoot.
        boolean isRoot = false;
        boolean isDefault;
        boolean entityIsRootNot;
        if (entityDirty != 0L) {
            if (entity != null) {
                isDefault = entity.isDefault();
                isRoot = entity.isRoot();
            } else {
                // With a null entity, rootLayout and firstView are hidden, false is passed for
                // thirdView, and dividerView is shown.
                isDefault = false;
            }
            entityIsRootNot = !isRoot;
        } else {
            isDefault = false;
            entityIsRootNot = false;
        }

        if (entityDirty != 0L) {
            BindingAdapters.setVisible(firstView, isRoot);
            // Unlike the other views, thirdView uses the setVisibleOrInvisible adapter.
            BindingAdapters.setVisibleOrInvisible(thirdView, isRoot);
            BindingAdapters.setVisible(rootLayout, isDefault);
            // dividerView always takes the opposite visibility to firstView. For example, a root
            // entity shows firstView and hides the divider.
            BindingAdapters.setVisible(dividerView, entityIsRootNot);
        }
    }
}
