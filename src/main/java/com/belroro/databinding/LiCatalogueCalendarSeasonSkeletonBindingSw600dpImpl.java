/*
 * Shows or hides a skeleton placeholder root depending on whether the bound CalendarSeasonEntity
 * has an id of 0. This variant maps 4 slots and has no text view. The setter marks bit 0 and
 * requests a rebind, and executeBindings consumes the bits under the lock before setting the
 * visibility. The parent season binding drives the setter and runs this binding's bindings in the
 * same pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.CalendarSeasonEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiCatalogueCalendarSeasonSkeletonBindingSw600dpImpl extends LiCatalogueCalendarSeasonSkeletonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These id views land at indexes 1 to 3; index 1 goes to the base class as
        // seasonLayoutTop, and the two guidelines are only cast.
        sViewsWithIds.put(2131362629, 1);
        sViewsWithIds.put(2131362535, 2);
        sViewsWithIds.put(2131362536, 3);
    }

    // Bit 0: calendarSeasonEntity, bit 1: full rebind
    public long __dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public LiCatalogueCalendarSeasonSkeletonBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus three id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiCatalogueCalendarSeasonSkeletonBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            );
        Guideline guidelineFirst = (Guideline) bindings[2];
        Guideline guidelineSecond = (Guideline) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so the binding can be recovered from the view.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, 0x2, is matched by the 0x3 mask, so the next bind writes
                // the visibility.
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
            // There are no nested bindings, so only this binding's own bits count as pending.
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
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
            // The flags are read and zeroed under the lock, so a setter racing the bind is picked
            // up next time.
            __dirtyFlags = 0;
        }
        CalendarSeasonEntity calendarSeasonEntity = this.calendarSeasonEntity;
        // 0x3 covers the entity bit and the full-rebind bit; for example, flags of 0x1 after the
        // setter give 0x1, so the visibility is rewritten.
        long entityDirty = dirtyFlags & 0x3L;
        // The default of false hides the skeleton when the entity is null or its id is not 0.
        boolean visible = false;

        // the skeleton is shown for entries without an id
        if (entityDirty != 0 && calendarSeasonEntity != null && calendarSeasonEntity.getId() == 0) {
            visible = true;
        }

        // The visibility is written only when a relevant bit was set.
        if (entityDirty != 0) {
            BindingAdapters.setVisible(this.mboundView0, visible);
        }

    }
}
