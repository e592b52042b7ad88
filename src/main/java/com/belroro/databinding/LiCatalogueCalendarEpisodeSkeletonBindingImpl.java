/*
 * Drives the placeholder layout for one calendar episode item: the layout's visibility flag is
 * true only when the bound entity is the shared EMPTY instance, and its first view's only at index
 * 0. setEntity and setIndex store their value, set a dirty bit and request a rebind;
 * executeBindings applies the selected bits, and a full rebind also runs setupSkeleton on the
 * second view. It holds no nested bindings, so pending state is its own flags alone.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiCatalogueCalendarEpisodeSkeletonBindingImpl extends LiCatalogueCalendarEpisodeSkeletonBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This id has no binding expression, but mapping it makes mapBindings still capture that
        // view into slot 3.
        sViewsWithIds.put(2131362624, 3);
    }
    // 0x1 entity, 0x2 index, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiCatalogueCalendarEpisodeSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, first view 1, second view 2, and the id-mapped text view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiCatalogueCalendarEpisodeSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // mapped text view without a binding of its own
        android.widget.TextView labelText = (android.widget.TextView) bindings[3];
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(2131362126, this);
        // Queues a full rebind so the first pass runs every block, including setupSkeleton.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.CalendarEpisodeEntity entityEntity = entity;
        java.lang.Integer entityIndex = index;
        boolean entityDefault = false;
        boolean firstViewVisible = false;

        // Mask 5 is entity (0x1) or full rebind (0x4); a null entity leaves the flag false, the
        // same as any entity other than EMPTY.
        if ((dirtyFlags & 5) != 0) {
                if (entityEntity != null) {
                    entityDefault = (entityEntity == com.belroro.entity.CalendarEpisodeEntity.Companion.getEMPTY());
                }
        }

        if ((dirtyFlags & 6) != 0) {
                // Mask 6 is index (0x2) or full rebind. safeUnbox turns a null index into 0, so a
                // missing position gives true like index 0, while index 3 gives false.
                firstViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(entityIndex) == 0;
        }

        if ((dirtyFlags & 6) != 0) {
            com.belroro.widget.binding.BindingAdapters.setVisible(this.firstView, firstViewVisible);
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs only on a full rebind (0x4), so it is applied once per invalidateAll() call, not on each
            // entity or index change.
            com.belroro.widget.binding.BindingAdapters.setupSkeleton(this.secondView);
        }
        if ((dirtyFlags & 5) != 0) {
            // The root's flag follows the EMPTY check, so the placeholder is marked visible only
            // for that shared instance.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.rootLayout, entityDefault);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting just 0x4 selects every block in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    public final void setIndex(@Nullable Integer Index) {
        // The index is stored before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public final void setEntity(@Nullable com.belroro.entity.CalendarEpisodeEntity Entity) {
        // Same order as setIndex, with bit 0x1 marking the entity.
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
