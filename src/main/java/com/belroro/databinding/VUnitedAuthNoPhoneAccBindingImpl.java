/*
 * Binds the no-phone-account layout to a UnitedAuthViewModel and turns its neutral and positive
 * button clicks into state-machine events. The constructor maps six slots, creates listeners with
 * source ids 2 and 1, and calls invalidateAll to set the all-bindings bit 0x2. executeBindings
 * takes and clears mDirtyFlags under the lock and acts only on 0x2, attaching the listeners and
 * applying the gradient colours once. A click reaches _internalCallbackOnClick with its source id
 * and, if a view model is set, sends Event.OnCreatedEmailAcc for id 1 or Event.OnBackClick for id
 * 2 to getStateMachine().
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.Event;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;

public class VUnitedAuthNoPhoneAccBindingImpl extends VUnitedAuthNoPhoneAccBinding implements OnClickListener.Listener {
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids of views without expressions, each mapped to its slot (3 to 5) in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.belroro.app.R.id.accessory_image_view, 3);
        sViewsWithIds.put(2131363101, 4);
        sViewsWithIds.put(dev.belroro.app.R.id.suggestion, 5);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 2 and mCallback2 source id 1; the branch taken follows the id,
     * not the field name.
     */
    @Nullable
    public final OnClickListener mCallback2;

    public VUnitedAuthNoPhoneAccBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
                                                    View root) {
        // Six slots: 0 root, 1 gradient, 2 buttons, 3 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    
    private VUnitedAuthNoPhoneAccBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(root
                , (com.belroro.widget.AdaptiveButtonsView) bindings[2]
                , (com.belroro.widget.OvalGradientView) bindings[1]
                , bindingComponent
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the mapping tags on these views.
        this.mButtons.setTag(null);
        this.mGradient.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Listeners exist before this call, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns, so the mask becomes exactly 0x2 regardless of earlier bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings never tests; clicks read the new field at the
            // moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no change marks a flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask together keeps bits set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Trace: neutral runs mCallback2 with id 1, which sends OnCreatedEmailAcc; positive
            // runs mCallback1 with id 2, which sends OnBackClick.
            this.mButtons.setOnNeutralClickListener(mCallback2);
            this.mButtons.setOnPositiveClickListener(mCallback1);
            mGradient.setEndColor(ViewDataBinding.getColorFromResource(mGradient, dev.belroro.app.R.color.v_united_auth_background_gradient_end));
            mGradient.setStartColor(ViewDataBinding.getColorFromResource(mGradient, dev.belroro.app.R.color.v_united_auth_background_gradient_start));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Other ids fall through without effect.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                UnitedAuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model, the click is dropped and no event is sent.
                if (viewModelJavaLangObjectNull) {


                    viewModel.getStateMachine().transition(Event.OnCreatedEmailAcc.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UnitedAuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getStateMachine().transition(Event.OnBackClick.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings (set by invalidateAll)
    flag mapping end*/
}
