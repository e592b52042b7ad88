package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.entity.DownloadEntity;

/**
 * Binding for the sw600dp-port row. The slot layout matches the land variant: skeleton include in
 * slot 2, RecyclerView in slot 3.
 */
public class LiDownloadProfileItemsBindingSw600dpPortImpl extends LiDownloadProfileItemsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts the include, and its binding is stored in slot 2 and cast to the skeleton
        // binding below.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"li_download_profile_items_skeleton"}, new int[]{2}, new int[]{R.layout.li_download_profile_items_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362507, 3);
    }
    /**
     * All bits start set, so the first executeBindings() passes every mask and forwards the entity, even a null
     * one.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LiDownloadProfileItemsSkeletonBinding skeletonBinding;

    public LiDownloadProfileItemsBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 are read by the private constructor. The count of 4 has to cover index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiDownloadProfileItemsBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.skeletonBinding = (LiDownloadProfileItemsSkeletonBinding) bindings[2];
        // invalidateAll(), hasPendingBindings() and executeBindings() dereference skeletonBinding with no null check, so the include must
        // exist in this layout.
        if (this.skeletonBinding != null) {
            // link the included binding to this one
            setContainedBinding(this.skeletonBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 satisfies the 0x3 mask in executeBindings(), which forces the entity to be forwarded again.
            mDirtyFlags = 0x2L;
        }
        this.skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included skeleton makes this binding report pending work too.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A later setter sets its bit again and
            // is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.DownloadEntity entity = mEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            // Either 0x1 or 0x2 forwards the current entity to the skeleton, null included.
            skeletonBinding.setDownloadEntity(entity);
        }
        executeBindingsOn(skeletonBinding);
    }

    @Override
    public final void setEntity(@Nullable DownloadEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Only bit 0x1 is marked. The field is read in executeBindings(), so the last value set before a
            // pass wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
