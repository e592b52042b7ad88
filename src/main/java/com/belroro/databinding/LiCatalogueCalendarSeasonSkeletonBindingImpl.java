/*
 * Shows or hides a skeleton placeholder depending on whether the bound CalendarSeasonEntity has an
 * id of 0. setCalendarSeasonEntity stores the entity, sets bit 0 and requests a rebind.
 * executeBindings clears the flags under the lock and sets the root's visibility when bit 0 or the
 * full-rebind bit is set. The parent season binding calls the setter and runs this binding's
 * bindings in the same pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CalendarSeasonEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiCatalogueCalendarSeasonSkeletonBindingImpl extends LiCatalogueCalendarSeasonSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings places these id views at indexes 1 to 4; index 1 becomes seasonLayoutTop in
        // the base class, and indexes 2 to 4 are only cast.
        sViewsWithIds.put(2131362629, 1);
        sViewsWithIds.put(2131362630, 2);
        sViewsWithIds.put(2131362535, 3);
        sViewsWithIds.put(2131362536, 4);
    }

    // Bit 0: calendarSeasonEntity, bit 1: full rebind
    public long __dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public LiCatalogueCalendarSeasonSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at index 0 plus the four id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LiCatalogueCalendarSeasonSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            );
        Guideline guidelineFirst = (Guideline) bindings[3];
        Guideline guidelineSecond = (Guideline) bindings[4];
        TextView skeletonText = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the library recover the binding from the view.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings also matches.
                __dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (__dirtyFlags != 0) {
                return true;
            }
            // No nested bindings exist, so only this binding's own flags decide whether work is
            // pending.
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is invalidated here.
        return false;
    }

    @Override
    public final void setCalendarSeasonEntity(@Nullable CalendarSeasonEntity CalendarSeasonEntity) {
        this.calendarSeasonEntity = CalendarSeasonEntity;
        synchronized(this) {
            __dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = __dirtyFlags;
            // Reading and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            __dirtyFlags = 0;
        }
        CalendarSeasonEntity calendarSeasonEntity = this.calendarSeasonEntity;
        // 0x3 covers the entity bit and the full-rebind bit. For example, a fresh binding has 0x2,
        // and 0x2 & 0x3 is nonzero, so the visibility is written even before any entity is set.
        long entityDirty = dirtyFlags & 0x3L;
        // The default of false hides the skeleton for a null entity and for any nonzero id.
        boolean visible = false;

        // the skeleton is shown for entries without an id
        if (entityDirty != 0 && calendarSeasonEntity != null && calendarSeasonEntity.getId() == 0) {
            visible = true;
        }

        // The visibility is only written when something is dirty, so a pass with no changes leaves
        // the view untouched.
        if (entityDirty != 0) {
            BindingAdapters.setVisible(this.mboundView0, visible);
        }

    }
}
