/*
 * Binds the sign-in screen layout to a SignInViewModel: it finds the layout's views, wires the
 * click handlers and the three two-way text fields, and keeps the views in step with ten LiveData
 * values of the view model. Changes arrive through onFieldChange or setViewModel, which only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, and pushes them into the views and into the included
 * error layout's binding. Text typed into the inputs flows back into the view model through the
 * inverse listeners, and button clicks reach view model methods through _internalCallbackOnClick.
 * Every change to mDirtyFlags after construction is made under the binding's own lock, so a change
 * that arrives while executeBindings runs is kept for the next pass.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.auth.signin.SignInViewModel;

/**
 * Implements the click-callback Listener so that one method, _internalCallbackOnClick, serves all
 * nine click listeners; each listener carries its own source id.
 */
@SuppressWarnings("unchecked")
public class FmtSigninBindingImpl extends FmtSigninBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: where it sits in the tree and which bindings-array
     * slot receives its child binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to bindings-array indices for views that are looked up by id rather than by
     * a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 23 must equal the slot count passed to mapBindings, because the included layout
        // and the id-mapped views use indices up to 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Declares that the view in slot 0 (the root ConstraintLayout) holds the v_signin_error
        // include, and that its binding goes into slot 16.
        sIncludes.setIncludes(
                0,
                new String[] {"v_signin_error"},
                new int[] {16},
                new int[] {R.layout.v_signin_error});
        // These ids fill slots 17 to 22; a slot number here must not collide with the tagged
        // views, which use 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_caption, 17);
        sViewsWithIds.put(R.id.confirm_input_layout, 18);
        sViewsWithIds.put(R.id.confirm_input, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.social_caption, 21);
        sViewsWithIds.put(R.id.social_layout, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child binding of the included error layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it, so it is refreshed in the same pass
     * as this binding.
     */
    @Nullable
    public final com.belroro.databinding.VSigninErrorBinding errorBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Facebook and VK buttons are disabled on every full rebind (the 0x800 pass), yet they still
     * get their click listeners.
     */
    @NonNull
    public final com.belroro.widget.SocialButtonView facebookButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView vkButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView googleButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView okButton;
    @NonNull
    public final com.belroro.widget.SocialButtonView yandexButton;
    /**
     * A click on this frame calls viewModel.signIn() through source id 1.
     */
    @NonNull
    public final android.widget.FrameLayout signInButtonFrame;
    /**
     * emailInput, passwordInput and repeatInput are two-way: view model values are written into
     * them in executeBindings, and their inverse listeners send typed text back.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText repeatInput;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener googleClickListener;
    /**
     * These listener fields are assigned once in the constructor and attached to their views only
     * when the 0x800 bit is set, which invalidateAll sets.
     */
    @Nullable
    public final android.view.View.OnClickListener signInClickListener;
    @Nullable
    public final android.view.View.OnClickListener positiveClickListener;
    @Nullable
    public final android.view.View.OnClickListener okClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener facebookClickListener;
    @Nullable
    public final android.view.View.OnClickListener yandexClickListener;
    @Nullable
    public final android.view.View.OnClickListener vkClickListener;
    @Nullable
    public final android.view.View.OnClickListener negativeClickListener;
    // listeners
    public androidx.databinding.InverseBindingListener emailInputListener = new androidx.databinding.InverseBindingListener() {
        // Runs when emailInput's text changes: the current text is copied into viewModel.email. If
        // no view model is set yet, or its email LiveData is null, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel.email
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;

            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // Setting the LiveData notifies this binding's observer for slot 8, which sets
                    // dirty bit 0x100 and schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText skips text that already matches, so the cycle
                    // stops there.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the email listener, but for passwordInput and viewModel.password; a null view
     * model or a null LiveData drops the text.
     */
    public androidx.databinding.InverseBindingListener passwordInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    // Reaches this binding again through slot 3, whose observer sets dirty bit
                    // 0x8, so only passwordInput is rewritten on the next pass.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for repeatInput and viewModel.repeatPassword, observed in slot 5 with dirty bit
     * 0x20.
     */
    public androidx.databinding.InverseBindingListener repeatInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword.getValue()
            //         is viewModel.repeatPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(repeatInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignInViewModel viewModel = mViewModel;
            // viewModel.repeatPassword != null
            boolean viewModelRepeatJavaLangObjectNull = false;
            // viewModel.repeatPassword
            com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelRepeat = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRepeat = viewModel.repeatPassword;

                viewModelRepeatJavaLangObjectNull = (viewModelRepeat) != (null);
                if (viewModelRepeatJavaLangObjectNull) {

                    viewModelRepeat.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point for inflation: mapBindings walks the root view and fills a 23-slot array with
     * the tagged views, the id-mapped views and the included binding, then hands that array to the
     * private constructor.
     */
    public FmtSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type. A layout whose views do not match these types
     * fails here with a ClassCastException.
     */
    private FmtSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, which matches the ten LiveData slots 0 to 9
        // that executeBindings registers and onFieldChange dispatches on.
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
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving setTag free for other uses.
        this.titleView.setTag(null);
        this.buttons.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 16 was filled from sIncludes. setContainedBinding ties the child binding to this
        // one.
        this.errorBinding = (com.belroro.databinding.VSigninErrorBinding) bindings[16];
        setContainedBinding(this.errorBinding);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.facebookButton = (com.belroro.widget.SocialButtonView) bindings[10];
        this.facebookButton.setTag(null);
        this.vkButton = (com.belroro.widget.SocialButtonView) bindings[11];
        this.vkButton.setTag(null);
        this.googleButton = (com.belroro.widget.SocialButtonView) bindings[12];
        this.googleButton.setTag(null);
        this.okButton = (com.belroro.widget.SocialButtonView) bindings[13];
        this.okButton.setTag(null);
        this.yandexButton = (com.belroro.widget.SocialButtonView) bindings[14];
        this.yandexButton.setTag(null);
        this.signInButtonFrame = (android.widget.FrameLayout) bindings[2];
        this.signInButtonFrame.setTag(null);
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.emailInput.setTag(null);
        this.passwordInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.passwordInput.setTag(null);
        this.repeatInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.repeatInput.setTag(null);
        // Links the root view to this binding, so that a later lookup of the binding from the root
        // view finds this instance.
        setRootTag(root);
        // listeners
        this.googleClickListener = new com.belroro.generated.callback.OnClickListener(this, 5);
        this.signInClickListener = new com.belroro.generated.callback.OnClickListener(this, 1);
        this.positiveClickListener = new com.belroro.generated.callback.OnClickListener(this, 9);
        this.okClickListener = new com.belroro.generated.callback.OnClickListener(this, 6);
        this.backClickListener = new com.belroro.generated.callback.OnClickListener(this, 2);
        this.facebookClickListener = new com.belroro.generated.callback.OnClickListener(this, 3);
        this.yandexClickListener = new com.belroro.generated.callback.OnClickListener(this, 7);
        this.vkClickListener = new com.belroro.generated.callback.OnClickListener(this, 4);
        this.negativeClickListener = new com.belroro.generated.callback.OnClickListener(this, 8);
        // Must come last, after every field and listener is set, because it schedules the first
        // executeBindings. That pass needs the 0x800 bit to attach the listeners and text
        // watchers.
        invalidateAll();
    }

    /**
     * Marks the whole binding as stale and forwards the same invalidation to the included error
     * binding before asking for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x800 rather than OR-ing it in, which replaces the all-ones start value.
                // Any other bits are not needed, because every update mask in executeBindings
                // contains 0x800.
                mDirtyFlags = 0x800L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included error binding still
     * has work.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Only variable id 14, the view model, is accepted; any other id returns false and is left
     * unchanged. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.belroro.mvvm.auth.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x400. That bit is in every update mask, so the next
     * pass re-reads and re-registers all ten LiveData values from the new model and hands it to
     * the error binding.
     */
    @Override
    public void setViewModel(@Nullable com.belroro.mvvm.auth.signin.SignInViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that property 14 changed before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The included error binding gets the same lifecycle owner, so its LiveData observers follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the child binding would keep its previous owner, and LiveData changes
        // inside the error layout would not follow the host's lifecycle.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. Each slot maps to one dirty
     * bit: 0 confirmError 0x1, 1 confirmMode 0x2, 2 emailError 0x4, 3 password 0x8, 4
     * positiveEnabled 0x10, 5 repeatPassword 0x20, 6 contentShown 0x40, 7 passwordError 0x80, 8
     * email 0x100, 9 googleEnabled 0x200.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageLive(fieldId);
            case 1 :
                return onChangeEnabledLive(fieldId);
            case 2 :
                return onChangeLoginLive(fieldId);
            case 3 :
                return onChangeEmailLive(fieldId);
            case 4 :
                return onChangeLoadingLive(fieldId);
            case 5 :
                return onChangeRepeatLive(fieldId);
            case 6 :
                return onChangeTermsLive(fieldId);
            case 7 :
                return onChangeSecondaryLive(fieldId);
            case 8 :
                return onChangeEmailErrorLive(fieldId);
            case 9 :
                return onChangeRequiredLive(fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind is requested.
        return false;
    }
    /**
     * Slot 4, viewModel.positiveEnabled: sets bit 0x10, which drives the positive button's enabled
     * state.
     */
    public final boolean onChangeLoadingLive(int fieldId) {
        // LiveData changes are reported with BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the emailError LiveData: sets bit 0x4, which refreshes the error text of
     * emailLayout.
     */
    public final boolean onChangeLoginLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, viewModel.repeatPassword: sets bit 0x20, which rewrites repeatInput's text.
     */
    public final boolean onChangeRepeatLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, viewModel.email: sets bit 0x100, which rewrites emailInput's text.
     */
    public final boolean onChangeEmailErrorLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, viewModel.contentShown: sets bit 0x40, which toggles between contentLayout and the
     * error view.
     */
    public final boolean onChangeTermsLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, viewModel.confirmError: sets bit 0x1, which refreshes confirmLayout's error text.
     */
    public final boolean onChangeMessageLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, viewModel.googleEnabled: sets bit 0x200, which sets both the Google button's enabled
     * state and its visibility.
     */
    public final boolean onChangeRequiredLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, viewModel.confirmMode: sets bit 0x2, which flips which of emailLayout and
     * confirmLayout is enabled.
     */
    public final boolean onChangeEnabledLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, viewModel.password: sets bit 0x8, which rewrites passwordInput's text.
     */
    public final boolean onChangeEmailLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the passwordError LiveData: sets bit 0x80, which refreshes passwordLayout's error
     * text.
     */
    public final boolean onChangeSecondaryLive(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads each value whose mask matches the dirty bits, then
     * writes only those values into the views. Each mask is 0xc00 (full invalidation or a new view
     * model) OR-ed with one value's own bit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them in one locked step, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below goes through this one local, so the whole pass sees the same view model
        // even if setViewModel runs concurrently.
        com.belroro.mvvm.auth.signin.SignInViewModel viewModel = mViewModel;
        boolean viewModelNotConfirmMode = false;
        java.lang.String viewModelEmailErrorGetValue = null;
        boolean viewModelPositiveEnabledGetValue = false;
        boolean viewModelContentShownGetValue = false;
        boolean viewModelContentHidden = false;
        java.lang.String viewModelPasswordErrorGetValue = null;
        boolean viewModelConfirmModeGetValue = false;
        java.lang.String viewModelConfirmErrorGetValue = null;
        boolean viewModelGoogleEnabledGetValue = false;
        java.lang.String viewModelRepeatGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelEmailGetValue = null;

        // 0xfff covers all twelve bits; if none is set, every read is skipped and only the child
        // binding runs.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Example: a confirmError change sets only 0x1. Then 0x1 & 0xc01 is nonzero, but 0x1 &
            // 0xc02 and every other mask is zero, so only this block and the confirmLayout
            // error-text write below run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.confirmError
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelConfirmError = viewModel != null ? viewModel.confirmError : null;
                    // Points slot 0's observer at the current LiveData and drops the one from an
                    // earlier view model. A null view model leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelConfirmError);

                    // read viewModel.confirmError.getValue()
                    viewModelConfirmErrorGetValue = viewModelConfirmError != null ? viewModelConfirmError.getValue() : null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.confirmMode
                    com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelConfirmMode = viewModel != null ? viewModel.confirmMode : null;
                    updateLiveDataRegistration(1, viewModelConfirmMode);

                    // read ViewDataBinding.safeUnbox(viewModel.confirmMode.getValue())
                    viewModelConfirmModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmMode != null ? viewModelConfirmMode.getValue() : null);

                    // read !(ViewDataBinding.safeUnbox(viewModel.confirmMode.getValue()))
                    viewModelNotConfirmMode = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelConfirmModeGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.emailError
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmailError = viewModel != null ? viewModel.getEmailError() : null;
                    updateLiveDataRegistration(2, viewModelEmailError);

                    // read viewModel.emailError.getValue()
                    viewModelEmailErrorGetValue = viewModelEmailError != null ? viewModelEmailError.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.password
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPassword = viewModel != null ? viewModel.password : null;
                    updateLiveDataRegistration(3, viewModelPassword);

                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.positiveEnabled
                    com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelPositiveEnabled = viewModel != null ? viewModel.positiveEnabled : null;
                    updateLiveDataRegistration(4, viewModelPositiveEnabled);

                    // read ViewDataBinding.safeUnbox(viewModel.positiveEnabled.getValue())
                    viewModelPositiveEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositiveEnabled != null ? viewModelPositiveEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.repeatPassword
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelRepeat = viewModel != null ? viewModel.repeatPassword : null;
                    updateLiveDataRegistration(5, viewModelRepeat);

                    // read viewModel.repeatPassword.getValue()
                    viewModelRepeatGetValue = viewModelRepeat != null ? viewModelRepeat.getValue() : null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.contentShown
                    com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelContentShown = viewModel != null ? viewModel.contentShown : null;
                    updateLiveDataRegistration(6, viewModelContentShown);

                    // read ViewDataBinding.safeUnbox(viewModel.contentShown.getValue())
                    viewModelContentShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentShown != null ? viewModelContentShown.getValue() : null);

                    // read !(ViewDataBinding.safeUnbox(viewModel.contentShown.getValue()))
                    viewModelContentHidden = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelContentShownGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.passwordError
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPasswordError = viewModel != null ? viewModel.getPasswordError() : null;
                    updateLiveDataRegistration(7, viewModelPasswordError);

                    // read viewModel.passwordError.getValue()
                    viewModelPasswordErrorGetValue = viewModelPasswordError != null ? viewModelPasswordError.getValue() : null;
            }
            // Example: typing in emailInput sets email, which sets 0x100. Since 0x100 & 0xd00 is
            // nonzero, this block and the emailInput text write run, and no other block does.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.email
                    com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmail = viewModel != null ? viewModel.email : null;
                    updateLiveDataRegistration(8, viewModelEmail);

                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail != null ? viewModelEmail.getValue() : null;
            }
            // googleEnabled alone (0x200) matches only 0xe00, so just the Google button is
            // updated.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.googleEnabled
                    com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelGoogleEnabled = viewModel != null ? viewModel.googleEnabled : null;
                    updateLiveDataRegistration(9, viewModelGoogleEnabled);

                    // read ViewDataBinding.safeUnbox(viewModel.googleEnabled.getValue())
                    viewModelGoogleEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoogleEnabled != null ? viewModelGoogleEnabled.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

            // This block runs only on full invalidation (0x800), not on a view model change.
            // Listeners and text watchers are attached once, and they read mViewModel when they
            // fire rather than holding it.
            this.titleView.setOnClickListener(this.backClickListener);
            this.buttons.setOnNegativeClickListener(this.negativeClickListener);
            this.buttons.setOnPositiveClickListener(this.positiveClickListener);
            // Facebook and VK are disabled here on every full pass, and no other code in this
            // class enables them again.
            this.facebookButton.setEnabled(false);
            this.facebookButton.setOnClickListener(this.facebookClickListener);
            this.vkButton.setEnabled(false);
            this.vkButton.setOnClickListener(this.vkClickListener);
            this.googleButton.setOnClickListener(this.googleClickListener);
            this.okButton.setOnClickListener(this.okClickListener);
            this.yandexButton.setOnClickListener(this.yandexClickListener);
            this.signInButtonFrame.setOnClickListener(this.signInClickListener);
            // Attaches a TextWatcher whose only callback is the inverse listener, so each text
            // edit writes back to the view model; the three null arguments add no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatInputListener);
        }
        // The positive button is enabled from positiveEnabled; a null value unboxes to false and
        // disables it.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.buttons.setPositiveEnabled(viewModelPositiveEnabledGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setErrorText(this.emailLayout, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The two layouts are set to opposite states, so exactly one of emailLayout and
            // confirmLayout is enabled at a time.
            com.belroro.widget.binding.BindingAdapters.setLayoutEnabled(this.emailLayout, viewModelNotConfirmMode);
            com.belroro.widget.binding.BindingAdapters.setLayoutEnabled(this.confirmLayout, viewModelConfirmModeGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setErrorText(this.passwordLayout, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setErrorText(this.confirmLayout, viewModelConfirmErrorGetValue);
        }
        // Fires when the view model changes or on full invalidation; the child binding gets the
        // same model before it runs at the end of this pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.errorBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The error view inside the include and contentLayout get opposite visibility, both
            // driven by the contentShown bit 0x40.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.errorBinding.errorView, viewModelContentHidden);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.contentLayout, viewModelContentShownGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The Google button's enabled state and visibility both follow googleEnabled, so a
            // disabled Google sign-in is also hidden.
            this.googleButton.setEnabled(viewModelGoogleEnabledGetValue);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.googleButton, viewModelGoogleEnabledGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The email text is pushed only when its own bit or 0xc00 is set, which keeps the
            // cursor from being disturbed by unrelated changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatInput, viewModelRepeatGetValue);
        }
        // Runs the child binding's pending work last, after it has received the view model above,
        // so its views reflect the same model in this pass.
        executeBindingsOn(this.errorBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null. Ids 1 and 8
        // both call signIn(); the social cases differ only in the AuthType passed to socialSignIn.
        switch(sourceId) {
            // Id 5 is the Google button, whose click passes AuthType.GP.
            case 5: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.socialSignIn(com.belroro.managers.auth.AuthType.GP);
                }
                break;
            }
            // Id 1 comes from signInButtonFrame.
            case 1: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.signIn();
                }
                break;
            }
            // Id 9 is the positive button of the AdaptiveButtonsView; it calls confirm().
            case 9: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.confirm();
                }
                break;
            }
            case 6: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.socialSignIn(com.belroro.managers.auth.AuthType.OK);
                }
                break;
            }
            // Id 2 is the title view; a click on it calls back().
            case 2: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.back();
                }
                break;
            }
            case 3: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.socialSignIn(com.belroro.managers.auth.AuthType.FB);
                }
                break;
            }
            case 7: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.socialSignIn(com.belroro.managers.auth.AuthType.YA);
                }
                break;
            }
            // Id 8 is the negative button, which calls signIn() just as the sign-in frame does.
            case 8: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.signIn();
                }
                break;
            }
            // Id 4 is the VK button. That button is disabled on each full rebind, so this case
            // runs only if something else enables it.
            case 4: {
                // viewModel
                SignInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.socialSignIn(com.belroro.managers.auth.AuthType.VK);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
