/*
 * Declares the abstract binding for a sign-up layout. It stores seven views handed in by a
 * subclass constructor and a SignUpViewModel variable, which subclasses set through setViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FmtSignupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.belroro.widget.AdaptiveButtonsView actionButtons;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    @NonNull
    public final android.widget.TextView forgotPasswordText;
    @NonNull
    public final android.widget.CheckBox termsCheckBox;
    @NonNull
    public final android.widget.TextView signInText;
    @NonNull
    public final android.widget.TextView signUpText;
    /**
     * Null until setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    public com.belroro.mvvm.auth.signup.SignUpViewModel mViewModel;

    public FmtSignupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belroro.widget.AdaptiveButtonsView actionButtons
        , com.google.android.material.textfield.TextInputLayout firstInputLayout
        , com.google.android.material.textfield.TextInputLayout secondInputLayout
        , android.widget.TextView forgotPasswordText
        , android.widget.CheckBox termsCheckBox
        , android.widget.TextView signInText
        , android.widget.TextView signUpText
    ) {
        // The base class receives the number of observed fields. The views are stored exactly as
        // passed, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.termsCheckBox = termsCheckBox;
        this.signInText = signInText;
        this.signUpText = signUpText;
    }
    /**
     * A null model is permitted, as the annotation shows.
     */
    public abstract void setViewModel(@Nullable com.belroro.mvvm.auth.signup.SignUpViewModel viewModel);

  @Nullable
  public com.belroro.mvvm.auth.signup.SignUpViewModel getViewModel() {
    return mViewModel;
  }
}
