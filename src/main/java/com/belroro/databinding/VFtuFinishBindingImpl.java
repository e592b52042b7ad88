/*
 * Binds the default finish layout so that the buttons view's positive click calls onFinishClick on
 * the current FtuViewModel. No LiveData is observed, so the only work executeBindings does is
 * install the click listener after a full invalidation. The view model is read at click time
 * rather than when binding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;

public class VFtuFinishBindingImpl extends VFtuFinishBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views that have no binding tag.
        sViewsWithIds.put(R.id.first_image, 2);
        sViewsWithIds.put(R.id.second_image, 3);
        sViewsWithIds.put(R.id.finish_text, 4);
    }
    // views
    @NonNull
    public final com.belroro.widget.AdaptiveButtonsView mboundView1;
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback28;

    public VFtuFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VFtuFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In this layout the buttons view is tagged as bindings[1] and kept in mboundView1, so the
        // base buttons field is null.
        super(root, null, bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.belroro.widget.AdaptiveButtonsView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first pass installs the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings checks only 0x2, so a full refresh needs that bit alone.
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
    public final void setViewModel(@Nullable com.belroro.mvvm.onboarding.ftu.FtuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but no branch reads it. A new view model still takes
            // effect because the click handler reads mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belroro.mvvm.onboarding.ftu.FtuViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onFinishClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after construction or invalidateAll; setting a new view model leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnPositiveClickListener(mCallback28);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
