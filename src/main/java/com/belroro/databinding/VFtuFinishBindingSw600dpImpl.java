/*
 * Binds the sw600dp finish layout so that the positive click of its buttons view calls
 * onFinishClick on the current FtuViewModel. Here the buttons view is passed to the base class as
 * buttons, and one more untagged view is mapped. Without LiveData to observe, executeBindings only
 * installs the click listener after a full invalidation, and the handler looks up mViewModel at
 * click time.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.R;

public class VFtuFinishBindingSw600dpImpl extends VFtuFinishBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_image, 2);
        sViewsWithIds.put(R.id.second_image, 3);
        sViewsWithIds.put(R.id.finish_text, 4);
        // The extra finish_sub_text takes slot 5, so this layout maps six slots.
        sViewsWithIds.put(R.id.finish_sub_text, 5);
    }
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VFtuFinishBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VFtuFinishBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the base buttons field, which is therefore non-null for this layout.
        super(root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[1]
            , bindingComponent
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.buttons.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first pass installs the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is checked in executeBindings, so a full refresh sets just that bit.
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
            // No branch reads bit 0x1; it only requests a rebind. The click handler still sees the
            // new view model because it reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so this binding never becomes dirty from a field change.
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
        // A click is ignored while no view model is set.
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
        // The listener is installed once per full invalidation and stays in place across view
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttons.setOnPositiveClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
