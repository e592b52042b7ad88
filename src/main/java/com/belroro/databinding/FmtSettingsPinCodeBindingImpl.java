/*
 * Shows at most one of three included sub-layouts (the PIN pad, congrats and recover includes)
 * inside a root ConstraintLayout, according to the screen state LiveData on the view model, and
 * passes that same view model to each include. Setting the view model or a change in the state
 * marks bits in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits and clears them, observes the state LiveData, toggles the container visibility and then
 * runs the includes' own pending bindings. The constructor maps the views and registers the three
 * included bindings before invalidateAll schedules the first pass.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinScreenState;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsPinCodeBindingImpl extends FmtSettingsPinCodeBinding {

    /**
     * The capacity of 7 matches the seven binding slots that mapBindings fills in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        // The container in slot 1 holds the PIN pad include, whose binding lands in slot 4; the
        // next two lines pair slot 2 with 5 and slot 3 with 6 in the same way.
        sIncludes.setIncludes(1, new String[]{"v_settings_pin_code_pin_pad"}, new int[]{4}, new int[]{R.layout.v_settings_pin_code_pin_pad});
        sIncludes.setIncludes(2, new String[]{"v_settings_pin_code_congrats"}, new int[]{5}, new int[]{R.layout.v_settings_pin_code_congrats});
        sIncludes.setIncludes(3, new String[]{"v_settings_pin_code_recover"}, new int[]{6}, new int[]{R.layout.v_settings_pin_code_recover});
    }


    @NonNull
    public final FrameLayout pinPadContainer;
    @NonNull
    public final FrameLayout congratsContainer;
    @NonNull
    public final FrameLayout recoverContainer;

    public FmtSettingsPinCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a seven-element array, guided by sIncludes, and
        // the private constructor then unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private FmtSettingsPinCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 4 to 6 are the include bindings, passed in
        // the parameter order the base constructor declares.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (com.belroro.databinding.VSettingsPinCodeCongratsBinding) bindings[5]
            , (com.belroro.databinding.VSettingsPinCodePinPadBinding) bindings[4]
            , (com.belroro.databinding.VSettingsPinCodeRecoverBinding) bindings[6]
            );
        this.pinPadContainer = (FrameLayout) bindings[1];
        // Clears the tags that mapBindings used to locate these views, so no binding marker stays
        // on them.
        this.pinPadContainer.setTag(null);
        this.congratsContainer = (FrameLayout) bindings[2];
        this.congratsContainer.setTag(null);
        this.recoverContainer = (FrameLayout) bindings[3];
        this.recoverContainer.setTag(null);
        this.rootLayout.setTag(null);
        // Registering each include as a contained binding ties it to this binding's rebinding; the
        // null checks skip an include that was not produced by mapBindings.
        if (this.congratsBinding != null) {
            setContainedBinding(this.congratsBinding);
        }
        if (this.pinPadBinding != null) {
            setContainedBinding(this.pinPadBinding);
        }
        if (this.recoverBinding != null) {
            setContainedBinding(this.recoverBinding);
        }
        // Stores this binding on the root view under a fixed tag key, so the binding can be found
        // again from the view.
        root.setTag(2131362126, this);
        // Sets only the invalidateAll bit, which is enough for the first executeBindings pass to
        // read everything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock first; then each include is
        // asked, so pending work in any child also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pinPadBinding.hasPendingBindings()) {
            return true;
        }
        if (congratsBinding.hasPendingBindings()) {
            return true;
        }
        if (recoverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x20 alone is enough because both masks tested in
            // executeBindings (0x31 and 0x30) contain it.
            mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, so executeBindingsOn rebinds their views in the
        // same pass.
        pinPadBinding.invalidateAll();
        congratsBinding.invalidateAll();
        recoverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the state LiveData registered in executeBindings; ids 1 to 3 are cast to
        // the three included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((MutableSafeLiveData) object, fieldId);
            case 1 :
                return onChangePinPadBinding((com.belroro.databinding.VSettingsPinCodePinPadBinding) object, fieldId);
            case 2 :
                return onChangeRecoverBinding((com.belroro.databinding.VSettingsPinCodeRecoverBinding) object, fieldId);
            case 3 :
                return onChangeCongratsBinding((com.belroro.databinding.VSettingsPinCodeCongratsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(MutableSafeLiveData ViewModelState, int fieldId) {
        // Only a whole-value change (BR._all) sets the state bit; returning true lets the caller
        // schedule a rebind, while false means there is nothing to redo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinPadBinding(com.belroro.databinding.VSettingsPinCodePinPadBinding PinPadBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecoverBinding(com.belroro.databinding.VSettingsPinCodeRecoverBinding RecoverBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCongratsBinding(com.belroro.databinding.VSettingsPinCodeCongratsBinding CongratsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the bits cleared under the lock, so a change that arrives
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsPinCodeFragmentViewModel viewModel = mViewModel;
        boolean viewModelStateIsShowRecoverViewModelStateBoolean = false;
        SettingsPinScreenState viewModelStateGetValue = null;
        MutableSafeLiveData<SettingsPinScreenState> viewModelState = null;
        boolean viewModelStateIsShowCongratsViewModelStateBoolean = false;
        boolean viewModelStateIsShowPinPadViewModelStateBoolean = false;

        // 0x31 covers the state (0x1), view model (0x10) and invalidateAll (0x20) bits. Example: a
        // state change sets only 0x1; 0x1 & 0x31 is nonzero, so visibility is recomputed, but 0x1
        // & 0x30 is zero, so the includes keep their view model.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getScreenState();
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // A null view model or a null state leaves all three flags false, which hides
                // every container.
                viewModelStateIsShowRecoverViewModelStateBoolean = viewModelStateGetValue == SettingsPinScreenState.SHOW_RECOVER;
                viewModelStateIsShowCongratsViewModelStateBoolean = viewModelStateGetValue == SettingsPinScreenState.SHOW_CONGRATS;
                viewModelStateIsShowPinPadViewModelStateBoolean = viewModelStateGetValue == SettingsPinScreenState.SHOW_PIN_PAD;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisible(this.pinPadContainer, viewModelStateIsShowPinPadViewModelStateBoolean);
            BindingAdapters.setVisible(this.congratsContainer, viewModelStateIsShowCongratsViewModelStateBoolean);
            BindingAdapters.setVisible(this.recoverContainer, viewModelStateIsShowRecoverViewModelStateBoolean);
        }
        // The view model is pushed into the includes only when a new view model is set or on full
        // invalidation; a state change alone does not do this.
        if ((dirtyFlags & 0x30L) != 0) {
                this.congratsBinding.setViewModel(viewModel);
                this.pinPadBinding.setViewModel(viewModel);
                this.recoverBinding.setViewModel(viewModel);
        }
        // The includes' pending bindings always run last, after the view model has been handed to
        // them above.
        executeBindingsOn(pinPadBinding);
        executeBindingsOn(congratsBinding);
        executeBindingsOn(recoverBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): pinPadBinding
        flag 2 (0x4L): recoverBinding
        flag 3 (0x8L): congratsBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
    @Override
    public final void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that a bindable property changed, then requests a
        // rebind that will run executeBindings with bit 0x10 set.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the includes, so the LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.pinPadBinding.setLifecycleOwner(lifecycleOwner);
        this.congratsBinding.setLifecycleOwner(lifecycleOwner);
        this.recoverBinding.setLifecycleOwner(lifecycleOwner);
    }

}
