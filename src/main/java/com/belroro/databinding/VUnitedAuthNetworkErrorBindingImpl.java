/*
 * Binds a network-error layout to a UnitedAuthViewModel and sends its two button clicks to that
 * view model. The constructor maps the inflated tree into six slots, hands the gradient and
 * buttons to the base class, creates two click listeners and schedules a first pass. The long
 * mDirtyFlags records pending work: setViewModel ORs in 0x1, invalidateAll sets 0x2, and
 * executeBindings reads and clears it under the object's lock. Only the 0x2 bit leads to view
 * work, so the colours and listeners are applied once. Later clicks reach
 * _internalCallbackOnClick, which reads whatever view model is set at click time.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VUnitedAuthNetworkErrorBindingImpl extends VUnitedAuthNetworkErrorBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression; each id maps to its slot in the bindings array,
        // here slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(dev.belroro.app.R.id.error_icon, 3);
        sViewsWithIds.put(dev.belroro.app.R.id.left_part, 4);
        sViewsWithIds.put(dev.belroro.app.R.id.error_label, 5);
    }
    // listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;
    /**
     * mCallback1 is built with source id 1 and mCallback2 with source id 2; that id, not the field
     * name, picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback2;

    public VUnitedAuthNetworkErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: slots 0 to 2 are cast in the private constructor,
        // and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VUnitedAuthNetworkErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[2]
            , (com.belroro.widget.OvalGradientView) bindings[1]
            , bindingComponent
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that were used to find these views during mapping.
        this.gradientView.setTag(null);
        this.buttonsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belroro.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones mask with just 0x2 and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask becomes exactly 0x2 whatever was pending
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.auth.united.UnitedAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: a mask of 0 becomes 0x1. executeBindings tests only 0x2, so that pass
            // changes no view, and clicks pick up the new field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes nothing, so no change ever marks a flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any bit set during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, dev.belroro.app.R.color.v_united_auth_background_gradient_end));
            gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, dev.belroro.app.R.color.v_united_auth_background_gradient_start));
            // Negative reaches source id 1, which calls handleCloseFlow; positive reaches source
            // id 2, which calls retryAfterError.
            this.buttonsView.setOnNegativeClickListener(mCallback1);
            this.buttonsView.setOnPositiveClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Any id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belroro.mvvm.auth.united.UnitedAuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleCloseFlow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.belroro.mvvm.auth.united.UnitedAuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.retryAfterError();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings (set by invalidateAll)
    flag mapping end*/
}
