/*
 * Binds a layout's views to a SignInViewModel. It maps 23 views, shows ten of the model's LiveData
 * values in them, copies the three text inputs back into the model, and turns nine kinds of click
 * into model calls. Model changes and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, and refreshes only the views whose
 * bits were set. The included error layout gets the same model and is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the callback Listener so that each click listener built in the constructor routes to
 * _internalCallbackOnClick with its own source id.
 */
public class FmtSigninBindingSw600dpLandImpl extends FmtSigninBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout. Slot 0, the root, contains v_signin_error, whose binding
     * lands at index 16 of a bindings array sized for 23 entries.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no expression bound to them onto fixed slots 17 to 22, so
     * mapBindings can place them by id in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"v_signin_error"},
            new int[] {16},
            new int[] {com.belroro.base.R.layout.v_signin_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor, where slots
        // 17 to 22 become fields of the base class.
        sViewsWithIds.put(com.belroro.base.R.id.flexboxLayout, 17);
        sViewsWithIds.put(com.belroro.base.R.id.textToSignUp, 18);
        sViewsWithIds.put(com.belroro.base.R.id.tabs, 19);
        sViewsWithIds.put(com.belroro.base.R.id.backButtonContainer, 20);
        sViewsWithIds.put(com.belroro.base.R.id.textToRestorePass, 21);
        sViewsWithIds.put(com.belroro.base.R.id.socialNet, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Binding of the included error layout, taken from slot 16. Its root is shown when
     * contentVisible is false, and it receives the same model as this binding.
     */
    @Nullable
    public final com.belroro.databinding.VSigninErrorBinding errorBinding;
    /**
     * Shown when contentVisible is true, and the error layout's root when it is false. With no
     * model, contentVisible unboxes to false, so the error layout's root is the one shown.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.belroro.widget.SocialButtonView fbButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView vkButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView gpButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView okButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView yaButton;
    /**
     * The three inputs are two-way. executeBindings pushes model text in, and the inverse
     * listeners below push typed text out.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback88;
    /**
     * The numeric suffix of each callback field differs from the source id it carries. For
     * example, mCallback83 carries id 8 (negative action of buttons, close) and mCallback88
     * carries id 5 (gp button, signInWith GP).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback83;
    @Nullable
    public final android.view.View.OnClickListener mCallback89;
    @Nullable
    public final android.view.View.OnClickListener mCallback84;
    @Nullable
    public final android.view.View.OnClickListener mCallback85;
    @Nullable
    public final android.view.View.OnClickListener mCallback90;
    @Nullable
    public final android.view.View.OnClickListener mCallback91;
    @Nullable
    public final android.view.View.OnClickListener mCallback86;
    @Nullable
    public final android.view.View.OnClickListener mCallback87;
    /**
     * A frame with no field in the base class. Clicks on it send source id 1, which calls
     * viewModel.close().
     */
    @NonNull
    public final android.widget.FrameLayout mboundView2;
    // listeners
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Runs on each text change of phoneInput once the first full binding pass has attached it.
        // It copies the current text into viewModel.phoneInput. With no model, or a null LiveData,
        // the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneInput.getValue()
            //         is viewModel.phoneInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
            // viewModel.phoneInput != null
            boolean viewModelPhoneInputJavaLangObjectNull = false;
            // viewModel.phoneInput
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPhoneInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneInput = viewModel.getPhoneInput();

                viewModelPhoneInputJavaLangObjectNull = (viewModelPhoneInput) != (null);
                if (viewModelPhoneInputJavaLangObjectNull) {




                    // setValue notifies observers, which sets flag 0x100 through
                    // onChangeViewModelPhoneInput and schedules a rebind. That rebind writes the
                    // same text back, and TextViewBindingAdapter.setText skips text equal to the
                    // current content, so the exchange stops there.
                    viewModelPhoneInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for emailInput. Storing the text marks flag 0x8, and the next pass's
     * setText sees equal text and leaves the field alone.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInput.getValue()
            //         is viewModel.emailInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailInput
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmailInput = null;
            // viewModel.emailInput != null
            boolean viewModelEmailInputJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    viewModelEmailInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for passwordInput, with flag 0x20 marked by the resulting LiveData
     * change.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordInput.getValue()
            //         is viewModel.passwordInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
            // viewModel.passwordInput != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordInput
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPasswordInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.getPasswordInput();

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    viewModelPasswordInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 23-slot array from view tags, the included layout and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public FmtSigninBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FmtSigninBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one per LiveData registered in executeBindings under
        // ids 0 to 9. The views passed here become base-class fields, and each slot index must
        // match where mapBindings placed that view.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[9]
            , (com.belroro.widget.AdaptiveButtonsView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings used to find the view. The same is done for each tagged
        // view assigned below.
        this.titleView.setTag(null);
        this.buttons.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.errorBinding = (com.belroro.databinding.VSigninErrorBinding) bindings[16];
        // Links the included binding as a child, so this binding can forward invalidation,
        // lifecycle and execution to it.
        setContainedBinding(this.errorBinding);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.fbButton = (com.belroro.widget.SocialButtonView) bindings[10];
        this.fbButton.setTag(null);
        this.vkButton = (com.belroro.widget.SocialButtonView) bindings[11];
        this.vkButton.setTag(null);
        this.gpButton = (com.belroro.widget.SocialButtonView) bindings[12];
        this.gpButton.setTag(null);
        this.okButton = (com.belroro.widget.SocialButtonView) bindings[13];
        this.okButton.setTag(null);
        this.yaButton = (com.belroro.widget.SocialButtonView) bindings[14];
        this.yaButton.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.phoneInput.setTag(null);
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.emailInput.setTag(null);
        this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.passwordInput.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback88 = new com.belroro.generated.callback.OnClickListener(this, 5);
        // Callbacks are created once here but attached to views only in the first full binding
        // pass. Each one passes its source id to _internalCallbackOnClick.
        mCallback83 = new com.belroro.generated.callback.OnClickListener(this, 8);
        mCallback89 = new com.belroro.generated.callback.OnClickListener(this, 6);
        mCallback84 = new com.belroro.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.belroro.generated.callback.OnClickListener(this, 9);
        mCallback90 = new com.belroro.generated.callback.OnClickListener(this, 7);
        mCallback91 = new com.belroro.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.belroro.generated.callback.OnClickListener(this, 2);
        mCallback87 = new com.belroro.generated.callback.OnClickListener(this, 4);
        // Triggers the first full binding. It must come after every field above is assigned,
        // because executeBindings reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 alone is enough, because every branch mask in executeBindings
                // includes 0x800. All ten values are re-read, listeners are reattached and the
                // error binding gets the model.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any dirty bit is set here or in the included binding. The lock
        // matches the one every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted. Any other id leaves the binding untouched and returns
     * false. A variable of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.belroro.mvvm.auth.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belroro.mvvm.auth.signin.SignInViewModel ViewModel) {
        // The model is stored before flag 0x400 is set, so the rebind that follows reads the new
        // model. Because 0x400 is part of every LiveData mask, all ten values are re-read and the
        // registrations move to the new model's LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells property listeners on this binding that id 14 changed, then asks for a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // these cases must keep that numbering. An unknown index returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneError(fieldId);
            case 1 :
                return onChangeViewModelShowPhone(fieldId);
            case 2 :
                return onChangeViewModelEmailError(fieldId);
            case 3 :
                return onChangeViewModelEmailInput(fieldId);
            case 4 :
                return onChangeViewModelCanSubmit(fieldId);
            case 5 :
                return onChangeViewModelPasswordInput(fieldId);
            case 6 :
                return onChangeViewModelContentVisible(fieldId);
            case 7 :
                return onChangeViewModelPasswordError(fieldId);
            case 8 :
                return onChangeViewModelPhoneInput(fieldId);
            case 9 :
                return onChangeViewModelGmsAvailable(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is 0, the value a LiveData change reports.
     * Returning true lets the base class schedule a rebind. Example: a new phoneError value sets
     * 0x1, and the next pass runs only the branches masked by 0xc01, updating phoneLayout's error.
     */
    public final boolean onChangeViewModelPhoneError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives two views at once: emailLayout gets the negated value and phoneLayout the
     * value itself.
     */
    public final boolean onChangeViewModelShowPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmailError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmailInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only affects whether the positive action of buttons is enabled.
     */
    public final boolean onChangeViewModelCanSubmit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 swaps which of contentLayout and the error layout's root is shown.
     */
    public final boolean onChangeViewModelContentVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to mask 0xd00, which is 0x800 | 0x400 | 0x100.
     */
    public final boolean onChangeViewModelPhoneInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to mask 0xe00 and drives both the enabled state and the visibility of
     * gpButton.
     */
    public final boolean onChangeViewModelGmsAvailable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock. A change arriving during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and that is what the views receive when the model
        // or one of its LiveData is null. safeUnbox turns a null Boolean into false.
        com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPhoneError = null;
        java.lang.String viewModelPhoneErrorGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelShowPhone = null;
        boolean viewModelShowPhoneGetValue = false;
        boolean viewModelShowPhoneGetValueNot = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmailInput = null;
        java.lang.String viewModelEmailInputGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelCanSubmit = null;
        boolean viewModelCanSubmitGetValue = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPasswordInput = null;
        java.lang.String viewModelPasswordInputGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelContentVisible = null;
        boolean viewModelContentVisibleGetValue = false;
        boolean viewModelContentVisibleGetValueNot = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPasswordError = null;
        java.lang.String viewModelPasswordErrorGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPhoneInput = null;
        java.lang.String viewModelPhoneInputGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelGmsAvailable = null;
        boolean viewModelGmsAvailableGetValue = false;

        // 0xfff covers all twelve flags listed in the mapping at the end of the class.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read branch runs for its own bit, for 0x400 (new model) or for 0x800 (full
            // rebind). For example, 0xc01 is 0x800 | 0x400 | 0x1. updateLiveDataRegistration
            // observes the LiveData under the index onFieldChange switches on, and replaces any
            // earlier registration at that index.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.phoneError
                    viewModelPhoneError = (viewModel != null) ? viewModel.getPhoneError() : null;
                    updateLiveDataRegistration(0, viewModelPhoneError);

                    // read viewModel.phoneError.getValue()
                    viewModelPhoneErrorGetValue = (viewModelPhoneError != null) ? viewModelPhoneError.getValue() : null;
            }
            // showPhone and contentVisible are read as fields, not through getters. Example: a
            // null showPhone unboxes to false, so setVisible gets true for emailLayout and false
            // for phoneLayout.
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.showPhone
                    viewModelShowPhone = (viewModel != null) ? viewModel.showPhone : null;
                    updateLiveDataRegistration(1, viewModelShowPhone);

                    // read viewModel.showPhone.getValue()
                    viewModelShowPhoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowPhone != null) ? viewModelShowPhone.getValue() : null);
                    // read !viewModel.showPhone.getValue()
                    viewModelShowPhoneGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelShowPhoneGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.emailError
                    viewModelEmailError = (viewModel != null) ? viewModel.getEmailError() : null;
                    updateLiveDataRegistration(2, viewModelEmailError);

                    // read viewModel.emailError.getValue()
                    viewModelEmailErrorGetValue = (viewModelEmailError != null) ? viewModelEmailError.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.emailInput
                    viewModelEmailInput = (viewModel != null) ? viewModel.getEmailInput() : null;
                    updateLiveDataRegistration(3, viewModelEmailInput);

                    // read viewModel.emailInput.getValue()
                    viewModelEmailInputGetValue = (viewModelEmailInput != null) ? viewModelEmailInput.getValue() : null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.canSubmit
                    viewModelCanSubmit = (viewModel != null) ? viewModel.getCanSubmit() : null;
                    updateLiveDataRegistration(4, viewModelCanSubmit);

                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCanSubmit != null) ? viewModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.passwordInput
                    viewModelPasswordInput = (viewModel != null) ? viewModel.getPasswordInput() : null;
                    updateLiveDataRegistration(5, viewModelPasswordInput);

                    // read viewModel.passwordInput.getValue()
                    viewModelPasswordInputGetValue = (viewModelPasswordInput != null) ? viewModelPasswordInput.getValue() : null;
            }
            // The negation is computed once here for the error layout's root. A null
            // contentVisible gives false for contentLayout and true for that root.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.contentVisible
                    viewModelContentVisible = (viewModel != null) ? viewModel.contentVisible : null;
                    updateLiveDataRegistration(6, viewModelContentVisible);

                    // read viewModel.contentVisible.getValue()
                    viewModelContentVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelContentVisible != null) ? viewModelContentVisible.getValue() : null);
                    // read !viewModel.contentVisible.getValue()
                    viewModelContentVisibleGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelContentVisibleGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.passwordError
                    viewModelPasswordError = (viewModel != null) ? viewModel.getPasswordError() : null;
                    updateLiveDataRegistration(7, viewModelPasswordError);

                    // read viewModel.passwordError.getValue()
                    viewModelPasswordErrorGetValue = (viewModelPasswordError != null) ? viewModelPasswordError.getValue() : null;
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.phoneInput
                    viewModelPhoneInput = (viewModel != null) ? viewModel.getPhoneInput() : null;
                    updateLiveDataRegistration(8, viewModelPhoneInput);

                    // read viewModel.phoneInput.getValue()
                    viewModelPhoneInputGetValue = (viewModelPhoneInput != null) ? viewModelPhoneInput.getValue() : null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.gmsAvailable
                    viewModelGmsAvailable = (viewModel != null) ? viewModel.getGmsAvailable() : null;
                    updateLiveDataRegistration(9, viewModelGmsAvailable);

                    // read viewModel.gmsAvailable.getValue()
                    viewModelGmsAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelGmsAvailable != null) ? viewModelGmsAvailable.getValue() : null);
            }
        }
        // Runs only while 0x800 is set, as after invalidateAll. A new model set through
        // setViewModel sets 0x400 alone, so it keeps the listeners and watchers already attached
        // here.
        if ((dirtyFlags & 0x800L) != 0) {

            this.titleView.setOnClickListener(mCallback86);
            this.buttons.setOnNegativeClickListener(mCallback83);
            this.buttons.setOnPositiveClickListener(mCallback85);
            // fbButton and vkButton are disabled here, and nothing later in this method enables
            // them. gpButton's enabled state follows gmsAvailable below.
            this.fbButton.setEnabled(false);
            this.fbButton.setOnClickListener(mCallback91);
            this.vkButton.setEnabled(false);
            this.vkButton.setOnClickListener(mCallback87);
            this.gpButton.setOnClickListener(mCallback88);
            this.okButton.setOnClickListener(mCallback89);
            this.yaButton.setOnClickListener(mCallback90);
            this.mboundView2.setOnClickListener(mCallback84);
            // The three nulls leave the before, on and after text hooks empty. Only the inverse
            // listener is attached, so each edit is copied into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, thirdInputListener);
        }
        // View updates use the values read in the branch with the same mask, so a view changes
        // only when one of its bits, 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.buttons.setPositiveEnabled(viewModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setError(this.emailLayout, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setVisible(this.emailLayout, viewModelShowPhoneGetValueNot);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.phoneLayout, viewModelShowPhoneGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setError(this.passwordLayout, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setError(this.phoneLayout, viewModelPhoneErrorGetValue);
        }
        // The error layout receives the model only on a full rebind or a model change.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.errorBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setShown(this.errorBinding.getRoot(), viewModelContentVisibleGetValueNot);
            com.belroro.widget.binding.BindingAdapters.setShown(this.contentLayout, viewModelContentVisibleGetValue);
        }
        // gpButton is enabled and shown from one value, so it is both hidden and disabled whenever
        // gmsAvailable is false or null.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.gpButton.setEnabled(viewModelGmsAvailableGetValue);
            com.belroro.widget.binding.BindingAdapters.setShown(this.gpButton, viewModelGmsAvailableGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Writing different model text into an input fires its watcher, and the inverse
            // listener then stores the same text back into the model. The second setText finds
            // equal text and does nothing, which keeps this from cycling.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordInputGetValue);
        }
        // Runs the included binding's pending work now, so both bindings finish in the same pass.
        executeBindingsOn(this.errorBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback got in the constructor; the clicked view is not used.
        // Ids 3 to 7 call signInWith with FB, VK, GP, OK and YA for the matching buttons. Ids 1
        // and 8 call close, 2 calls toSignUp and 9 calls doAuth. With no model set, or with an
        // unknown id, a click does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel.signInWith(GP)
                com.belroro.managers.auth.AuthType viewModelAuthTypeGP
                    = com.belroro.managers.auth.AuthType.GP;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signInWith(viewModelAuthTypeGP);
                }
                break;
            }
            // Id 8 comes from the negative action of buttons, and id 1 below from mboundView2.
            // Both end in close().
            case 8: {
                // localize variables for thread safety
                // viewModel.close()
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel.signInWith(OK)
                com.belroro.managers.auth.AuthType viewModelAuthTypeOK
                    = com.belroro.managers.auth.AuthType.OK;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signInWith(viewModelAuthTypeOK);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.close()
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
            // Id 9 is the positive action of buttons, which canSubmit enables or disables.
            case 9: {
                // localize variables for thread safety
                // viewModel.doAuth()
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.doAuth();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel.signInWith(YA)
                com.belroro.managers.auth.AuthType viewModelAuthTypeYA
                    = com.belroro.managers.auth.AuthType.YA;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signInWith(viewModelAuthTypeYA);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.signInWith(FB)
                com.belroro.managers.auth.AuthType viewModelAuthTypeFB
                    = com.belroro.managers.auth.AuthType.FB;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signInWith(viewModelAuthTypeFB);
                }
                break;
            }
            // Id 2 is the click on titleView.
            case 2: {
                // localize variables for thread safety
                // viewModel.toSignUp()
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toSignUp();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel.signInWith(VK)
                com.belroro.managers.auth.AuthType viewModelAuthTypeVK
                    = com.belroro.managers.auth.AuthType.VK;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signInWith(viewModelAuthTypeVK);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneError
        flag 1 (0x2L): viewModel.showPhone
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.emailInput
        flag 4 (0x10L): viewModel.canSubmit
        flag 5 (0x20L): viewModel.passwordInput
        flag 6 (0x40L): viewModel.contentVisible
        flag 7 (0x80L): viewModel.passwordError
        flag 8 (0x100L): viewModel.phoneInput
        flag 9 (0x200L): viewModel.gmsAvailable
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
