/*
 * Connects the sign-up screen layout to a SignUpViewModel whose fields are MutableSafeLiveData or
 * LiveData values. Reads run one way: a LiveData change sets a bit in dirtyFlags and requests a
 * rebind, and executeBindings then copies only the affected values into the views. Writes run back
 * through three InverseBindingListeners, which copy the email, password and checkbox state into
 * the view model. Clicks on the action buttons, the overlay and the underlined text are routed to
 * the two onClick callbacks. Every path reads mViewModel when it runs, so setViewModel may come
 * before or after the first bind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing both generated Listener interfaces lets the callback objects built in the
 * constructor call back into this class's two onClick methods.
 */
public class FmtSignupBindingImpl extends FmtSignupBinding implements com.belroro.generated.callback.OnClickListener.Listener, com.belroro.generated.callback.OnClickOnUnderlineTextListener.Listener {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout overlayLayout;
    @Nullable
    public final android.view.View.OnClickListener positiveClickListener;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    @Nullable
    public final com.belroro.widget.binding.BindingAdapters.OnClickOnUnderlineTextListener underlineClickListener;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    @Nullable
    public final android.view.View.OnClickListener negativeClickListener;
    @Nullable
    public final android.view.View.OnClickListener overlayClickListener;
    /**
     * Called by the checkbox listener that CompoundButtonBindingAdapter.setListeners installs. It
     * pushes the checked state into termsAccepted, which comes back as bit 0x80 and reapplies the
     * same value; that step has no effect because setChecked only acts when the state differs.
     * With no view model or no LiveData, the change stays only in the widget.
     */
    public androidx.databinding.InverseBindingListener termsCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAccepted.getValue()
            boolean termsCheckedValue = termsCheckBox.isChecked();
            com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = FmtSignupBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.termsAccepted
                com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelTermsAccepted = viewModel.getTermsAccepted();
                if ((viewModelTermsAccepted) != (null)) {
                    viewModelTermsAccepted.setValue(termsCheckedValue);
                }
            }
        }
    };
    /**
     * Runs from the TextWatcher installed in executeBindings on each text change. The text written
     * into email comes back as bit 0x20, and TextViewBindingAdapter.setText skips text equal to
     * what the field already shows, so the round trip ends without resetting the field.
     */
    public androidx.databinding.InverseBindingListener emailChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            java.lang.String emailChangeListenervalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = FmtSignupBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.email
                com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if ((viewModelEmail) != (null)) {
                    viewModelEmail.setValue(emailChangeListenervalue);
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, using password and bit 0x200.
     */
    public androidx.databinding.InverseBindingListener passwordChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String passwordChangeListenervalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = FmtSignupBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    viewModelPassword.setValue(passwordChangeListenervalue);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 match LiveData slots 0 to 9 in the order of onFieldChange, 0x400 marks a
     * new view model and 0x800 a full rebind. The initial -1 is replaced by 0x800 when the
     * constructor calls invalidateAll. After that it is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public FmtSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into an 11-slot array, indexes 0 to 10, which the private
        // constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }
    private FmtSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of LiveData registration slots, matching ids 0 to 9 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
                , (com.belroro.widget.AdaptiveButtonsView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing each tag removes the layout markers mapBindings used to find the bound views.
        this.actionButtons.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.termsCheckBox.setTag(null);
        this.signInText.setTag(null);
        this.signUpText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (android.widget.FrameLayout) bindings[2];
        this.overlayLayout.setTag(null);
        this.emailEditText = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.emailEditText.setTag(null);
        this.passwordEditText = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.passwordEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.positiveClickListener = new com.belroro.generated.callback.OnClickListener(this, 4);
        this.underlineClickListener = new com.belroro.generated.callback.OnClickOnUnderlineTextListener(this);
        this.negativeClickListener = new com.belroro.generated.callback.OnClickListener(this, 3);
        this.overlayClickListener = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: every mask in executeBindings includes 0x800, so this
            // alone makes all blocks run.
            dirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it, so several changes before
        // the next pass are merged into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x400 from setViewModel.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.belroro.mvvm.auth.signup.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every value mask, so a new or null view model reloads all ten
            // values and moves each LiveData registration to the new objects, or drops it when the
            // view model is null.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; for example, 5 is email
        // and maps to bit 0x20. Returning true makes the base class request a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onNewsletterOptInChanged(fieldId);
            case 1 :
                return onSurnameChanged(fieldId);
            case 2 :
                return onErrorMessageChanged(fieldId);
            case 3 :
                return onNameChanged(fieldId);
            case 4 :
                return onPasswordErrorChanged(fieldId);
            case 5 :
                return onEmailChanged(fieldId);
            case 6 :
                return onPhoneChanged(fieldId);
            case 7 :
                return onTermsAcceptedChanged(fieldId);
            case 8 :
                return onActionEnabledChanged(fieldId);
            case 9 :
                return onPasswordChanged(fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0, the whole-object id, and only then is the bit set.
     * The nine handlers below follow the same pattern, each with the next bit.
     */
    public final boolean onNewsletterOptInChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSurnameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onErrorMessageChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPasswordErrorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEmailChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPhoneChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTermsAcceptedChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onActionEnabledChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPasswordChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock, so a change arriving during this pass
        // sets fresh bits and triggers another bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // false for booleans, null for strings.
        boolean viewModelNewsletterOptInGetValue = false;
        java.lang.String viewModelSurnameGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelPasswordErrorGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelTermsAcceptedGetValue = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelName = null;
        boolean viewModelActionEnabledGetValue = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPassword = null;
        // mViewModel is read once, so every block in this pass uses the same view model.
        com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = this.mViewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelNewsletterOptIn = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelSurname = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelTermsAccepted = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordError = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelEmail = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelActionEnabled = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelPhone = null;

        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the field's own bit plus 0x400 and 0x800; here 0xc01 = 0x800 | 0x400 |
            // 0x1. After a typed character only email's 0x20 is set, so only the 0xc20 block runs
            // and every other read is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.newsletterOptIn
                    viewModelNewsletterOptIn = (viewModel != null) ? viewModel.getNewsletterOptIn() : null;
                    // Observes the current LiveData in slot 0, replacing any earlier registration
                    // in that slot; passing null removes the observation. safeUnbox then turns a
                    // null Boolean into false.
                    updateLiveDataRegistration(0, viewModelNewsletterOptIn);

                    // read viewModel.newsletterOptIn.getValue()
                    viewModelNewsletterOptInGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNewsletterOptIn != null) ? viewModelNewsletterOptIn.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.surname
                    viewModelSurname = (viewModel != null) ? viewModel.getSurname() : null;
                    updateLiveDataRegistration(1, viewModelSurname);

                    // read viewModel.surname.getValue()
                    viewModelSurnameGetValue = (viewModelSurname != null) ? viewModelSurname.getValue() : null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel.errorMessage
                    viewModelErrorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
                    updateLiveDataRegistration(2, viewModelErrorMessage);

                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = (viewModelErrorMessage != null) ? viewModelErrorMessage.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;
                    updateLiveDataRegistration(3, viewModelName);

                    // read viewModel.name.getValue()
                    viewModelNameGetValue = (viewModelName != null) ? viewModelName.getValue() : null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.passwordError
                    viewModelPasswordError = (viewModel != null) ? viewModel.getPasswordError() : null;
                    // passwordError is a plain LiveData, only read here; its value becomes
                    // secondInputLayout's error text.
                    updateLiveDataRegistration(4, viewModelPasswordError);

                    // read viewModel.passwordError.getValue()
                    viewModelPasswordErrorGetValue = (viewModelPasswordError != null) ? viewModelPasswordError.getValue() : null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.email
                    viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
                    updateLiveDataRegistration(5, viewModelEmail);

                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = (viewModelEmail != null) ? viewModelEmail.getValue() : null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel.phone
                    viewModelPhone = (viewModel != null) ? viewModel.getPhone() : null;
                    updateLiveDataRegistration(6, viewModelPhone);

                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = (viewModelPhone != null) ? viewModelPhone.getValue() : null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.termsAccepted
                    viewModelTermsAccepted = (viewModel != null) ? viewModel.getTermsAccepted() : null;
                    updateLiveDataRegistration(7, viewModelTermsAccepted);

                    // read viewModel.termsAccepted.getValue()
                    viewModelTermsAcceptedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTermsAccepted != null) ? viewModelTermsAccepted.getValue() : null);
            }
            // 0xd00 = 0x800 | 0x400 | 0x100; this value also drives the positive button's enabled
            // state below.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.actionEnabled
                    viewModelActionEnabled = (viewModel != null) ? viewModel.getActionEnabled() : null;
                    updateLiveDataRegistration(8, viewModelActionEnabled);

                    // read viewModel.actionEnabled.getValue()
                    viewModelActionEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelActionEnabled != null) ? viewModelActionEnabled.getValue() : null);
            }
            // 0xe00 = 0x800 | 0x400 | 0x200 for the password value.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
                    updateLiveDataRegistration(9, viewModelPassword);

                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = (viewModelPassword != null) ? viewModelPassword.getValue() : null;
            }
        }
        // Listeners are attached only on a full rebind, because they are this binding's own fields
        // and do not depend on view model values.
        if ((dirtyFlags & 0x800L) != 0) {

            this.actionButtons.setOnNegativeClickListener(this.negativeClickListener);
            this.actionButtons.setOnPositiveClickListener(this.positiveClickListener);
                // The underlined text comes from a string resource, and taps on it reach
                // onClick(int).
                com.belroro.widget.binding.BindingAdapters.setUnderlinedText(this.forgotPasswordText, this.forgotPasswordText.getResources().getString(2131820611), this.underlineClickListener);
                // No plain checked listener is passed, so the adapter's listener only forwards
                // changes to termsCheckedListener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.termsCheckedListener);
            this.overlayLayout.setOnClickListener(this.overlayClickListener);
                // Only the inverse listener is supplied, so the adapter's watcher does nothing but
                // report edits to emailChangeListener; the password field below is wired the same
                // way.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailChangeListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
        }
        // In this apply phase each view is written only under the mask of the block that read its
        // value, so views whose values were not reloaded are left alone.
        if ((dirtyFlags & 0xd00L) != 0) {

                // This turns false right after a positive tap, because onClick sets actionEnabled
                // to false before calling onActionClick.
                this.actionButtons.setPositiveEnabled(viewModelActionEnabledGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                // The positive button's text is taken from the phone value.
                this.actionButtons.setPositiveText(viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                this.firstInputLayout.setError(viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                this.secondInputLayout.setError(viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelTermsAcceptedGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // signInText shows the surname value, and signUpText below shows the name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signInText, viewModelSurnameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // overlayLayout's visibility follows newsletterOptIn; while it is shown, a tap on
                // it reaches onClick with id 1.
                com.belroro.widget.binding.BindingAdapters.setVisible(this.overlayLayout, viewModelNewsletterOptInGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View view) {
            // viewModel
            com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids 1 and 3 both call exitSignUp, and id 4 is the positive action. Without a view model,
        // every tap is ignored.
        switch(sourceId) {
            case 3: {

                if (viewModelJavaLangObjectNull) {

                    viewModel.exitSignUp();
                }
                break;
            }
            case 4: {

                if (viewModelJavaLangObjectNull) {

                    // Setting actionEnabled to false sets bit 0x100, so the next bind disables the
                    // positive button until something sets the value to true again.
                    viewModel.getActionEnabled().setValue(java.lang.Boolean.FALSE);
                    // starts the sign-up action coroutine in the view model's scope
                    viewModel.onActionClick();
                }
                break;
            }
            case 1: {

                if (viewModelJavaLangObjectNull) {

                    viewModel.exitSignUp();
                }
                break;
            }
        }
    }
    /**
     * The terms text's underline listener (source id 2) is the only one; switchId is the index of
     * the clicked underlined part. Without a view model the tap does nothing.
     */
    @Override
    public final void onClick(int switchId) {
            // viewModel
            com.belroro.mvvm.auth.signup.SignUpViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            // the first underlined text opens the terms of service, any other the privacy policy
            if (switchId == 0) {
                viewModel.getSettingsRouter().showLegalContent(com.belroro.compose.settings.legal.LegalType.TOS);
            } else {
                viewModel.getSettingsRouter().showLegalContent(com.belroro.compose.settings.legal.LegalType.POLICY);
            }
        }
    }
}
