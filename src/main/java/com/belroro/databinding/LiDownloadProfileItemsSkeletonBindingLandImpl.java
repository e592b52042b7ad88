/*
 * Drives the landscape skeleton's visibility from the bound DownloadEntity's loading state; this
 * layout also maps a divider view. The entity given to setDownloadEntity() is read only when
 * executeBindings() runs. That pass sets rootLayout's visibility from isLoading(), or to hidden
 * when no entity is bound. The constructor's call to invalidateAll() ensures the first pass runs.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;
import com.belroro.entity.DownloadEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiDownloadProfileItemsSkeletonBindingLandImpl extends LiDownloadProfileItemsSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362508, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }
    /**
     * All bits start set, so the first executeBindings() applies visibility immediately.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiDownloadProfileItemsSkeletonBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three binding slots: the root at 0, the image view at 1 and the divider at 2,
        // matching the indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LiDownloadProfileItemsSkeletonBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider view becomes the base class's reference root field, whereas the default
        // layout passes null here.
        super(bindingComponent, root, (View) bindings[2]
        );
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 meets the 0x3 mask, so the next pass reapplies visibility even when no new
            // entity was set.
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
        boolean downloadEntityLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (downloadEntity != null) {
                    // read downloadEntity.loading
                    downloadEntityLoading = downloadEntity.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setVisible(this.rootLayout, downloadEntityLoading);
        }
    }

    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized(this) {
            // Only bit 0x1 is marked. Because executeBindings() reads mDownloadEntity itself,
            // several sets before one pass produce a single update with the last entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
