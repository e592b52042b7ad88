/*
 * Binds the skeleton layout with one rule: its root ConstraintLayout is passed to
 * BindingAdapters.setVisible along with the entity's viewable flag. setEntity stores the entity,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and applies the rule when the entity bit or the all bit 0x2 is set.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.entity.GeneralBannerEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralBannerSkeletonBindingImpl extends LiGeneralBannerSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 6 of the seven-slot array, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belroro.R.id.skeletonItem1, 1);
        sViewsWithIds.put(com.belroro.R.id.skeletonItem2, 2);
        sViewsWithIds.put(com.belroro.R.id.skeletonItem3, 3);
        sViewsWithIds.put(com.belroro.R.id.skeletonItem4, 4);
        sViewsWithIds.put(com.belroro.R.id.skeletonItem5, 5);
        sViewsWithIds.put(com.belroro.R.id.layoutData, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiGeneralBannerSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts; seven slots are filled using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LiGeneralBannerSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 fill the four base view fields in order.
        super(bindingComponent, root
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since the mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so only setEntity triggers a rebind.
        return false;
    }

    @Override
    public final void setEntity(@Nullable GeneralBannerEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so concurrent setters queue for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralBannerEntity entity = mEntity;
        long entityDirty = dirtyFlags & 0x3L;
        // Flags 0x1 with a viewable entity give true; flags 0x1 with a null entity, or a
        // non-viewable entity, give false.
        boolean visible = entityDirty != 0L && entity != null ? entity.getViewable() : false;
        if (entityDirty != 0L) {
            BindingAdapters.setVisible(this.rootLayout, visible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: entity
        0x2L: all
    */
}
