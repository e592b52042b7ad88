/*
 * Binds the wide-screen video info skeleton layout. It maps the inflated views into slots, links
 * three included line skeletons as child bindings, and drives the root ConstraintLayout's
 * visibility from a nullable loading flag. All state sits in mDirtyFlags, a bit set guarded by the
 * instance lock. setLoading, invalidateAll and the child-change callbacks set bits in it, and
 * executeBindings reads and clears them in one locked step before applying values. Lifecycle
 * owner, invalidation and pending checks are passed on to each child line binding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.R;

public class FmtVideoInfoSkeletonBindingSw600dpImpl extends FmtVideoInfoSkeletonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: slot 0 is the root, slots 1 to 3 hold the three included lines, and
        // slots 4 to 13 hold the views with ids listed below. The count must match the 14 passed
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // All three includes sit under slot 0 and use the same layout, so each line is a separate
        // instance of one binding type.
        sIncludes.setIncludes(0, new String[]{"v_video_info_line_skeleton", "v_video_info_line_skeleton", "v_video_info_line_skeleton"}, new int[]{1, 2, 3}, new int[]{2131558754, 2131558754, 2131558754});
        // Maps view ids to slot numbers, which the constructor reads back by index; for example,
        // R.id.back is slot 5 and becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flip, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.right_panel, 6);
        sViewsWithIds.put(R.id.finger_frame, 7);
        sViewsWithIds.put(R.id.finger_center, 8);
        sViewsWithIds.put(R.id.tui, 9);
        sViewsWithIds.put(R.id.finger_edge, 10);
        sViewsWithIds.put(R.id.timeline, 11);
        sViewsWithIds.put(R.id.touch_left, 12);
        sViewsWithIds.put(R.id.touch_right, 13);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1;

    public FmtVideoInfoSkeletonBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 14 entries from these two tables,
        // which the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    // Receives the views of the layout, indexed as mapped in sIncludes and sViewsWithIds.
    private FmtVideoInfoSkeletonBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: back (5) comes first,
        // then touch_left (12) and touch_right (13), then the three line bindings.
        super(bindingComponent, root
            , ((android.view.View) bindings[5])
            , ((android.view.View) bindings[12])
            , ((android.view.View) bindings[13])
            , ((com.belroro.databinding.VVideoInfoLineSkeletonBinding) bindings[1])
        , ((com.belroro.databinding.VVideoInfoLineSkeletonBinding) bindings[2])
        , ((com.belroro.databinding.VVideoInfoLineSkeletonBinding) bindings[3])
            , ((android.view.View) bindings[7])
            , ((android.view.View) bindings[8])
            , ((android.view.View) bindings[10])
            , ((android.view.View) bindings[11])
            , ((android.view.View) bindings[9])
            );
        // Registering each child as contained sends its rebind requests to this binding, so the
        // children are run from executeBindings below.
        if (this.topLineBinding != null) {
            setContainedBinding(this.topLineBinding);
        }
        if (this.middleLineBinding != null) {
            setContainedBinding(this.middleLineBinding);
        }
        if (this.bottomLineBinding != null) {
            setContainedBinding(this.bottomLineBinding);
        }
        // Slot 0 is the root ConstraintLayout; its tag, read during mapping, is cleared
        // afterwards.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches all three child
        // bindings and queues a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind. executeBindings() tests it together with 0x8, so loading is
                // reapplied after this call even if setLoading was never called.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated as well, so a full rebind redraws the three lines along with
        // the root visibility.
        topLineBinding.invalidateAll();
        middleLineBinding.invalidateAll();
        bottomLineBinding.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Own flags are checked under the lock, and any child with pending work also
                // counts, so the result is true if any of the four bindings is dirty.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (topLineBinding.hasPendingBindings()) {
            return true;
        }
        if (middleLineBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomLineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so all four bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topLineBinding.setLifecycleOwner(lifecycleOwner);
        middleLineBinding.setLifecycleOwner(lifecycleOwner);
        bottomLineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = true;
        // Local ids 0, 1 and 2 are the top, middle and bottom lines. Any other id returns false,
        // meaning nothing here changed.
        if (localFieldId == 0) {
            return onChangeTopLineBinding((com.belroro.databinding.VVideoInfoLineSkeletonBinding) variable, fieldId);
        }
        else if (localFieldId == 1) {
            return onChangeMiddleLineBinding((com.belroro.databinding.VVideoInfoLineSkeletonBinding) variable, fieldId);
        }
        else if (localFieldId == 2) {
            return onChangeBottomLineBinding((com.belroro.databinding.VVideoInfoLineSkeletonBinding) variable, fieldId);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private boolean onChangeTopLineBinding(com.belroro.databinding.VVideoInfoLineSkeletonBinding TopLineBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Bit 0x1 lies outside the
        // 0x18 mask, so it leads to child execution but leaves the root visibility untouched.
        if (fieldId == com.belroro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleLineBinding(com.belroro.databinding.VVideoInfoLineSkeletonBinding MiddleLineBinding, int fieldId) {
        // Same rule as the top line, with bit 0x2.
        if (fieldId == com.belroro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLineBinding(com.belroro.databinding.VVideoInfoLineSkeletonBinding BottomLineBinding, int fieldId) {
        // Same rule as the top line, with bit 0x4.
        if (fieldId == com.belroro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        // The field is written before the lock is taken. executeBindings reads it after clearing
        // the flags, so the next pass uses the newest value.
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x8 marks a new loading value. It is set under the same lock that executeBindings() uses to
            // read and clear the flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change made during this pass sets a
        // bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        boolean loadingGetValue = false;
        // Mask 0x18 covers a new loading value (0x8) and a full rebind (0x10). Example: after
        // setLoading(true) the flags are 0x8, 0x8 & 0x18 is nonzero, and safeUnbox yields true. A
        // null value unboxes to false.
        if ((dirtyFlags & 0x18L) != 0) {

                    loadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Uses the same mask as the test above, so the value is only applied when it was
            // computed there.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.mboundView0, loadingGetValue);
        }
        // Children run on every pass whatever bits were set, including when only 0x1, 0x2 or 0x4
        // was marked.
        executeBindingsOn(topLineBinding);
        executeBindingsOn(middleLineBinding);
        executeBindingsOn(bottomLineBinding);
    }
}
