/*
 * Shows or hides the skeleton's root ConstraintLayout according to whether the bound
 * DownloadEntity is loading. setDownloadEntity() stores the entity and marks bit 0x1, and
 * invalidateAll() marks 0x2; each of them then requests a rebind. Later, executeBindings() takes
 * and clears the flags under the object lock. If either low bit is set, it reads isLoading() and
 * passes the result to BindingAdapters.setVisible. The constructor calls invalidateAll(), so a
 * pass runs even before any entity is set.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.entity.DownloadEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiDownloadProfileItemsSkeletonBindingImpl extends LiDownloadProfileItemsSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 1);
    }
    /**
     * All bits start set, so the first executeBindings() applies visibility straight away.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiDownloadProfileItemsSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LiDownloadProfileItemsSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null as the base class's reference view, so the inherited root field is null for
        // this layout.
        super(bindingComponent, root, null
        );
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings() read on the root layout, so the view no longer carries
        // the layout marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 passes the 0x3 mask in executeBindings(), so visibility is reapplied from the current entity.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.DownloadEntity downloadEntity = mDownloadEntity;
        // Defaults to false, so when no entity is bound the pass hides the layout.
        boolean downloadEntityLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (downloadEntity != null) {
                    // read downloadEntity.loading
                    downloadEntityLoading = downloadEntity.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an entity whose isLoading() returns true gives setVisible(rootLayout,
            // true), while a null entity or one that is not loading gives false.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.rootLayout, downloadEntityLoading);
        }
    }

    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized(this) {
            // Only bit 0x1 is set. executeBindings() reads the field, so repeated sets before a pass produce one
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
