/*
 * Binds a download entity to a row made of a RecyclerView and an included skeleton layout, passing
 * the entity on to the skeleton's binding. setEntity stores the entity, sets bit 1 and schedules a
 * rebind. executeBindings forwards the entity when bit 1 or 2 is set, then always runs the
 * skeleton's own bindings. The constructor maps four slots and ends with invalidateAll, so the
 * first pass forwards the entity.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.DownloadEntity;

public class LiDownloadProfileItemsBindingImpl extends LiDownloadProfileItemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 1, the inner container, holds the include li_download_profile_items_skeleton, bound
        // into slot 2; slot 3 is the RecyclerView found by view id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        String[] sArr = {"li_download_profile_items_skeleton"};
        INCLUDES.setIncludes(1, sArr, new int[]{2}, new int[]{2131558515});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362507, 3);
    }

    // Dirty flag bits: 1 = entity, 2 = invalidate all.
    public long mDirtyFlags;
    @Nullable
    public final LiDownloadProfileItemsSkeletonBinding mboundView1;
    public LiDownloadProfileItemsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private LiDownloadProfileItemsBindingImpl(DataBindingComponent component, View root, Object[] objArr) {
        // Uses the base constructor that leaves coverImage, progressLayout and titleText null.
        super(component, root, (RecyclerView) objArr[3]);
        // Every bit is set first. The final invalidateAll() call narrows this to bit 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.mboundView1 = (LiDownloadProfileItemsSkeletonBinding) objArr[2];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadEntity downloadEntity = this.mEntity;
        // Mask 3 covers an entity change and full invalidation; a null entity is forwarded as
        // null.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setDownloadEntity(downloadEntity);
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone, which mask 3 in executeBindings still picks up.
            this.mDirtyFlags = 2L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setEntity(@Nullable DownloadEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of property id 14 are notified before the rebind is scheduled.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
