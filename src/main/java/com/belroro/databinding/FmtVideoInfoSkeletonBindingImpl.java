/*
 * Binds the video info skeleton layout: the root ConstraintLayout's visibility follows the loading
 * flag, and three included line-skeleton bindings are owned as children. Bits in mDirtyFlags mark
 * pending work: 0x1 to 0x4 for child changes, 0x8 for loading and 0x10 for a full refresh.
 * setLoading and invalidateAll set bits and request a rebind, and executeBindings consumes them.
 * Invalidation, pending checks, the lifecycle owner and binding execution are passed on to all
 * three children, keeping them in step with this binding.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.widget.binding.BindingAdapters;

public class FmtVideoInfoSkeletonBindingImpl extends FmtVideoInfoSkeletonBinding  {

    /**
     * The root (slot 0) includes the same line-skeleton layout three times, into slots 1, 2 and 3,
     * which mapBindings fills with child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"v_video_info_line_skeleton", "v_video_info_line_skeleton", "v_video_info_line_skeleton"}, new int[] {1, 2, 3}, new int[] {2131558754, 2131558754, 2131558754});
    }
    static {
        // Maps view id resources to slots 4 to 13 for views that mapBindings finds by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362276, 4);
        sViewsWithIds.put(2131362264, 5);
        sViewsWithIds.put(2131362284, 6);
        sViewsWithIds.put(2131362285, 7);
        sViewsWithIds.put(2131362286, 8);
        sViewsWithIds.put(2131363231, 9);
        sViewsWithIds.put(2131362287, 10);
        sViewsWithIds.put(2131362288, 11);
        sViewsWithIds.put(2131362279, 12);
        sViewsWithIds.put(2131362280, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FmtVideoInfoSkeletonBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Fourteen slots: the root, three includes and ten views found by id.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }

    private FmtVideoInfoSkeletonBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots are not passed in index order: headerView is slot 5, posterView 12, titleView 13,
        // and the five block views are slots 7, 8, 10, 11 and 9, so sViewsWithIds and this call
        // must change together.
        super(_bindingComponent, _root, (View) bindings[5], (View) bindings[12], (View) bindings[13],
                (VVideoInfoLineSkeletonBinding) bindings[1], (VVideoInfoLineSkeletonBinding) bindings[2],
                (VVideoInfoLineSkeletonBinding) bindings[3], (View) bindings[7], (View) bindings[8],
                (View) bindings[10], (View) bindings[11], (View) bindings[9]);
        // link the included line bindings back to this binding
        ViewDataBinding topLine = this.topLineBinding;
        // Registers each included line binding as contained in this one, so that this binding
        // drives its rebinds.
        if (topLine != null) {
            setContainedBinding(topLine);
        }
        ViewDataBinding middleLine = this.middleLineBinding;
        if (middleLine != null) {
            setContainedBinding(middleLine);
        }
        ViewDataBinding bottomLine = this.bottomLineBinding;
        if (bottomLine != null) {
            setContainedBinding(bottomLine);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has bits set or any child has work; the lock guards only this
        // binding's own flags.
        synchronized(this) {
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
    public final void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit 0x10; each child is invalidated too, so all four bindings refresh
            // on the same pass.
            mDirtyFlags = 16;
        }
        topLineBinding.invalidateAll();
        middleLineBinding.invalidateAll();
        bottomLineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLineBinding((VVideoInfoLineSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeMiddleLineBinding((VVideoInfoLineSkeletonBinding) object, fieldId);
            case 2 :
                return onChangeBottomLineBinding((VVideoInfoLineSkeletonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeTopLineBinding(VVideoInfoLineSkeletonBinding TopLineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleLineBinding(VVideoInfoLineSkeletonBinding MiddleLineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLineBinding(VVideoInfoLineSkeletonBinding BottomLineBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so LiveData inside them is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topLineBinding.setLifecycleOwner(lifecycleOwner);
        middleLineBinding.setLifecycleOwner(lifecycleOwner);
        bottomLineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        // The field is written before the lock is taken; bit 0x8 marks the new value, then
        // observers are notified and a rebind is scheduled.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        // Mask 0x18 covers a new loading value (0x8) and a full refresh (0x10). Example:
        // setLoading(null) sets 0x8, so 0x8 & 0x18 is non-zero, and safeUnbox turns null into
        // false for setVisible.
        long loadingDirty = dirtyFlags & 0x18L;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = loadingDirty != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        if (loadingDirty != 0) {
            BindingAdapters.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // The children run after the root visibility update on every pass, whatever bits were set.
        executeBindingsOn(topLineBinding);
        executeBindingsOn(middleLineBinding);
        executeBindingsOn(bottomLineBinding);
    }
}
