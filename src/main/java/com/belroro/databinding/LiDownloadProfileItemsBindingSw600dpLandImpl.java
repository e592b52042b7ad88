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
 * Binding for the sw600dp-land row: two constraint layouts, an included skeleton binding in slot 2
 * and a RecyclerView in slot 3.
 */
public class LiDownloadProfileItemsBindingSw600dpLandImpl extends LiDownloadProfileItemsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 1 hosts the include. Its binding goes into slot 2, which the constructor casts to
        // the skeleton binding.
        sIncludes.setIncludes(1, new String[]{"li_download_profile_items_skeleton"}, new int[]{2}, new int[]{R.layout.li_download_profile_items_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362507, 3);
    }
    /**
     * All bits start set, so the first executeBindings() passes every mask and pushes the entity, even if it is
     * still null.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LiDownloadProfileItemsSkeletonBinding skeletonBinding;

    public LiDownloadProfileItemsBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads slots 0 to 3. Keep the count of 4 in step with the highest
        // slot read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiDownloadProfileItemsBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.skeletonBinding = (LiDownloadProfileItemsSkeletonBinding) bindings[2];
        // invalidateAll(), hasPendingBindings() and executeBindings() use skeletonBinding without a null check, so every layout for this
        // class must provide the include.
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
            // Bit 0x2 alone passes the 0x3 mask in executeBindings(), so the entity is forwarded again even when
            // it has not changed.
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
        // Pending flags in the included skeleton also count as pending for this binding.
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
            // Snapshot and clear under the lock. A setter that runs after this sets its bit again,
            // so its change is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.DownloadEntity entity = mEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both 0x1 (entity set) and 0x2 (full rebind) forward the current entity, including
            // null.
            skeletonBinding.setDownloadEntity(entity);
        }
        executeBindingsOn(skeletonBinding);
    }

    @Override
    public final void setEntity(@Nullable DownloadEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Only bit 0x1 is set. executeBindings() reads mEntity later, so several sets before one pass
            // collapse into the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
