/*
 * Binds a landscape download list row to a DownloadEntity and passes the same entity to an
 * included skeleton layout. setDownloadEntity, or setEntity which delegates to it, sets bit 0x1
 * and requests a rebind. executeBindings then loads the cover image, sets the title, marks the
 * progress layout active unless the state is NOT_AVAILABLE, and runs the skeleton's own bindings.
 * Invalidation and pending checks cover both this binding and the skeleton.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiDownloadProfileItemsBindingLandImpl extends LiDownloadProfileItemsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    @Nullable
    public final com.belroro.databinding.LiDownloadProfileItemsSkeletonBinding skeleton;
 public long dirtyFlags = -1;

    static {
        // There are 7 slots; the layout in slot 1, detailsLayout, includes the skeleton layout,
        // which mapBindings binds into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"li_download_profile_items_skeleton"}, new int[] {5}, new int[] {2131558544});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id goes to slot 6, the RecyclerView passed to the base constructor;
        // because it is found by id, it is not tag-cleared.
        sViewsWithIds.put(2131362396, 6);
    }

    public LiDownloadProfileItemsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiDownloadProfileItemsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.coverImage.setTag(null);
        this.progressLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.detailsLayout.setTag(null);
        this.skeleton = (com.belroro.databinding.LiDownloadProfileItemsSkeletonBinding) bindings[5];
        // Registers the skeleton as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.skeleton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, and the skeleton is invalidated too so both are rebuilt
            // together.
            dirtyFlags = 0x2L;
        }
        skeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // A row with no dirty bits of its own still reports pending work while the skeleton
            // has some.
            if (skeleton.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setDownloadEntity(@Nullable com.belroro.entity.DownloadEntity DownloadEntity) {
        this.downloadEntity = DownloadEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setEntity(@Nullable com.belroro.entity.DownloadEntity entity) {
        // Alias: both setters store the same field and set the same bit.
        setDownloadEntity(entity);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean downloadEntityIntcheckUnreadable = false;
        java.lang.String downloadEntityStringBackground = null;
        java.lang.String downloadEntityStringTitle = null;
        com.belroro.entity.DownloadEntity downloadEntity = this.downloadEntity;

        // 0x3 is the entity bit 0x1 plus the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null entity the texts stay null and the flag stays false, so after the
                // negation below the progress layout is still set active. For an entity in state
                // NOT_AVAILABLE the flag is true and becomes false, making it inactive.
                if (downloadEntity != null) {
                    // read downloadEntity.title
                    downloadEntityStringTitle = downloadEntity.getTitle();
                    // read downloadEntity.background
                    downloadEntityStringBackground = downloadEntity.getPoster();
                    // read downloadEntity.checkUnreadable()
                    downloadEntityIntcheckUnreadable = downloadEntity.getState() == com.belroro.repositories.models.DownloadState.NOT_AVAILABLE;
                }


                // read !downloadEntity.checkUnreadable()
                downloadEntityIntcheckUnreadable = !downloadEntityIntcheckUnreadable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The dimension resource is read on every bind, and a null poster is passed on to
                // loadImage as is.
                com.belroro.widget.binding.BindingAdapters.loadImage(this.coverImage, downloadEntityStringBackground, this.coverImage.getResources().getDimension(2131165450), null, null, false);
                com.belroro.widget.binding.BindingAdapters.setActive(this.progressLayout, downloadEntityIntcheckUnreadable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, downloadEntityStringTitle);
            // The entity reaches the skeleton before executeBindingsOn below, so the skeleton
            // binds the new value in this same pass.
            this.skeleton.setDownloadEntity(downloadEntity);
        }
        // This runs outside the dirty check, so the skeleton's pending work is flushed even when
        // this row had nothing of its own to update.
        executeBindingsOn(skeleton);
    }
}
