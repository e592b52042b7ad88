/*
 * Binds a pin-code dialog whose root holds five containers, each wrapping an included sub-layout
 * binding, plus a ComposeView. One DialogScreen LiveData from the view model picks which of these
 * six views is visible: the matching one is shown and the rest are hidden. The view model is
 * handed down to every child binding. Invalidation, pending-binding checks, the lifecycle owner
 * and execution are all forwarded to the five children. State is a single dirty-flag word: setters
 * and change callbacks OR bits into it under the instance lock, and executeBindings takes and
 * clears it before touching views.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belroro.dialogs.pincode.DialogScreen;
import com.belroro.dialogs.pincode.PinCodeDialogViewModel;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Bits of mDirtyFlags: 0x1 onboarding child, 0x2 recover child, 0x4 screen LiveData, 0x8
 * account-validate child, 0x10 pinpad child, 0x20 biometric-request child, 0x40 view model, 0x80
 * full refresh.
 */
public class FmtPinCodeDialogBindingImpl extends FmtPinCodeDialogBinding {

    /**
     * Describes the five includes for a 12-slot bindings array; the static block fills it before
     * any instance maps its views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final FrameLayout mboundView3;
    @NonNull
    public final FrameLayout mboundView4;
    @NonNull
    public final FrameLayout mboundView5;

    static {
        // each container view hosts one included pin-code sub-layout
        sIncludes.setIncludes(1, new String[]{"v_pin_code_dialog_account_validate"}, new int[]{7}, new int[]{2131558742});
        sIncludes.setIncludes(2, new String[]{"v_pin_code_dialog_biometric_request"}, new int[]{8}, new int[]{2131558743});
        sIncludes.setIncludes(3, new String[]{"v_pin_code_dialog_onboarding"}, new int[]{9}, new int[]{2131558744});
        sIncludes.setIncludes(4, new String[]{"v_pin_code_dialog_pinpad"}, new int[]{10}, new int[]{2131558745});
        sIncludes.setIncludes(5, new String[]{"v_pin_code_dialog_recover"}, new int[]{11}, new int[]{2131558746});
    }

    /**
     * Maps the 12 slots from the inflated root and passes them on: 0 the root, 1 to 5 the
     * containers, 6 the ComposeView, 7 to 11 the child bindings.
     */
    public FmtPinCodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    /**
     * Hands the five child bindings and the ComposeView to the superclass, which holds them in the
     * fields used below; the setTag(null) calls clear the tags mapBindings used to find the bound
     * views.
     */
    private FmtPinCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VPinCodeDialogAccountValidateBinding) bindings[7]
            , (VPinCodeDialogBiometricRequestBinding) bindings[8]
            , (VPinCodeDialogOnboardingBinding) bindings[9]
            , (VPinCodeDialogPinpadBinding) bindings[10]
            , (VPinCodeDialogRecoverBinding) bindings[11]
            , (ComposeView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Linking each child back to this binding lets the child's changes reach onFieldChange() here under
        // its local id.
        if (accountValidateBinding != null) {
            setContainedBinding(accountValidateBinding);
        }
        if (biometricRequestBinding != null) {
            setContainedBinding(biometricRequestBinding);
        }
        if (onboardingBinding != null) {
            setContainedBinding(onboardingBinding);
        }
        if (pinpadBinding != null) {
            setContainedBinding(pinpadBinding);
        }
        if (recoverBinding != null) {
            setContainedBinding(recoverBinding);
        }
        this.composeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings sets all visibilities and
        // hands the model to the children.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        accountValidateBinding.invalidateAll();
        biometricRequestBinding.invalidateAll();
        onboardingBinding.invalidateAll();
        pinpadBinding.invalidateAll();
        recoverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountValidateBinding.hasPendingBindings()) {
            return true;
        }
        if (biometricRequestBinding.hasPendingBindings()) {
            return true;
        }
        if (onboardingBinding.hasPendingBindings()) {
            return true;
        }
        if (pinpadBinding.hasPendingBindings()) {
            return true;
        }
        if (recoverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountValidateBinding.setLifecycleOwner(lifecycleOwner);
        biometricRequestBinding.setLifecycleOwner(lifecycleOwner);
        onboardingBinding.setLifecycleOwner(lifecycleOwner);
        pinpadBinding.setLifecycleOwner(lifecycleOwner);
        recoverBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable PinCodeDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnboarding((VPinCodeDialogOnboardingBinding) object, fieldId);
            case 1 :
                return onChangeRecover((VPinCodeDialogRecoverBinding) object, fieldId);
            case 2 :
                return onChangeViewModelScreen((LiveData<DialogScreen>) object, fieldId);
            case 3 :
                return onChangeAccountValidate((VPinCodeDialogAccountValidateBinding) object, fieldId);
            case 4 :
                return onChangePinpad((VPinCodeDialogPinpadBinding) object, fieldId);
            case 5 :
                return onChangeBiometricRequest((VPinCodeDialogBiometricRequestBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true; any other id is ignored. Bit 0x8 is outside
     * both executeBindings masks, so it keeps hasPendingBindings true until the next pass without
     * recomputing visibility; the other child handlers below work the same way with their own
     * bits.
     */
    private boolean onChangeAccountValidate(VPinCodeDialogAccountValidateBinding AccountValidate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBiometricRequest(VPinCodeDialogBiometricRequestBinding BiometricRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in mask 0xc4, so a new screen value re-evaluates all six visibility flags
     * without touching the children's models.
     */
    private boolean onChangeViewModelScreen(LiveData<DialogScreen> viewModelScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnboarding(VPinCodeDialogOnboardingBinding Onboarding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinpad(VPinCodeDialogPinpadBinding Pinpad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecover(VPinCodeDialogRecoverBinding Recover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinCodeDialogViewModel viewModel = this.mViewModel;
        LiveData<DialogScreen> viewModelScreen = null;
        DialogScreen viewModelScreenGetValue = null;
        boolean isOnboarding = false;
        boolean isBiometricRequest = false;
        boolean isRecover = false;
        boolean isRecoverError = false;
        boolean isPinpad = false;
        boolean isAccountValidate = false;

        // Re-reads the screen when the model, the screen LiveData or a full refresh is dirty;
        // registering under local id 2 moves observation to the current LiveData, or drops it when
        // the model is null.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getScreen()
                    viewModelScreen = viewModel.getScreen();
                }
            updateLiveDataRegistration(2, viewModelScreen);
                if (viewModelScreen != null) {
                    // read viewModel.getScreen().getValue()
                    viewModelScreenGetValue = viewModelScreen.getValue();
                }
                // At most one flag can be true. A null model, LiveData or value leaves all six
                // false and every container and the ComposeView gets false. Example: ONBOARDING
                // sets only isOnboarding, so only mboundView3 gets true.
                isBiometricRequest = viewModelScreenGetValue == DialogScreen.BIOMETRIC_REQUEST;
                isOnboarding = viewModelScreenGetValue == DialogScreen.ONBOARDING;
                isRecover = viewModelScreenGetValue == DialogScreen.RECOVER;
                isPinpad = viewModelScreenGetValue == DialogScreen.PINPAD;
                isRecoverError = viewModelScreenGetValue == DialogScreen.RECOVER_ERROR;
                isAccountValidate = viewModelScreenGetValue == DialogScreen.ACCOUNT_VALIDATE;
        }
        // Uses the same mask as above, so visibility is written only from freshly computed flags;
        // RECOVER_ERROR has no container of its own and only the ComposeView gets true.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisible(this.mboundView1, isAccountValidate);
            BindingAdapters.setVisible(this.mboundView2, isBiometricRequest);
            BindingAdapters.setVisible(this.mboundView3, isOnboarding);
            BindingAdapters.setVisible(this.mboundView4, isPinpad);
            BindingAdapters.setVisible(this.mboundView5, isRecover);
            BindingAdapters.setVisible(this.composeView, isRecoverError);
        }
        // Only a model change or a full refresh hands the model to the children; a screen change
        // alone leaves their models as they were.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.accountValidateBinding.setViewModel(viewModel);
            this.biometricRequestBinding.setViewModel(viewModel);
            this.onboardingBinding.setViewModel(viewModel);
            this.pinpadBinding.setViewModel(viewModel);
            this.recoverBinding.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, after it has received the model, so the dialog
        // and its sub-layouts settle in the same pass.
        executeBindingsOn(accountValidateBinding);
        executeBindingsOn(biometricRequestBinding);
        executeBindingsOn(onboardingBinding);
        executeBindingsOn(pinpadBinding);
        executeBindingsOn(recoverBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
