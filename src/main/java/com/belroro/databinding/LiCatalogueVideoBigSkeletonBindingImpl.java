/*
 * Shows or hides the skeleton card's container according to a Video's isEmpty value. setVideo
 * stores the Video and sets a dirty bit. executeBindings then takes the bits and, if any is set,
 * passes isEmpty, or false for a null Video, to the container's visibility. Seven views from slots
 * 1 to 7 go to the superclass, and the two item guidelines are only mapped.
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

import com.belroro.R;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

public class LiCatalogueVideoBigSkeletonBindingImpl extends LiCatalogueVideoBigSkeletonBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view besides the root is found by resource id: slots 1 to 7 for the
        // superclass and slots 8 and 9 for the guidelines.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_vertical_guide_10, 1);
        sViewsWithIds.put(R.id.widget_vertical_guide_20, 2);
        sViewsWithIds.put(R.id.widget_vertical_guide_30, 3);
        sViewsWithIds.put(R.id.widget_vertical_guide_40, 4);
        sViewsWithIds.put(R.id.widget_vertical_guide_50, 5);
        sViewsWithIds.put(R.id.widget_vertical_guide_60, 6);
        sViewsWithIds.put(R.id.widget_vertical_guide_70, 7);
        sViewsWithIds.put(R.id.widget_horizontal_guide_50_item, 8);
        sViewsWithIds.put(R.id.widget_vertical_guide_40_item, 9);
    }
    /**
     * Dirty mask under this object's lock. It starts at all ones and the constructor's
     * invalidateAll call replaces it.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public LiCatalogueVideoBigSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 10 slots. There are no included layouts, so only the id-based lookups
        // are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LiCatalogueVideoBigSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // the guidelines are only type-checked, they are not kept
        Guideline horizontalGuideline = (Guideline) bindings[8];
        Guideline verticalGuideline = (Guideline) bindings[9];
        // Slot 0 is the root container, and its layout tag is cleared once it is mapped.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    /**
     * Overwrites the mask with the full-rebind bit, so the next pass sets the container's
     * visibility even without a Video.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True only while some dirty bit is still set. This binding contains no child bindings to ask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the video bit and schedules a rebind. The containing card calls this during its own
     * pass and then runs these bindings straight away.
     */
    @Override
    public final void setVideo(@Nullable com.belroro.repositories.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // isEmpty is read only when a bit is set and the Video exists. A null Video yields false,
        // so the skeleton container is flagged hidden while the card's container is flagged
        // visible.
        com.belroro.repositories.models.Video video = mVideo;
        // 0x1: video changed, 0x2: full rebind
        boolean videoIsEmpty = (dirtyFlags & 0x3L) != 0 && video != null ? video.isEmpty() : false;

        if ((dirtyFlags & 0x3L) != 0) {
            com.belroro.widget.binding.BindingAdapters.setVisible(this.container, videoIsEmpty);
        }
    }

    /**
     * Returns false for every field change, so only setVideo and invalidateAll can trigger a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

}
