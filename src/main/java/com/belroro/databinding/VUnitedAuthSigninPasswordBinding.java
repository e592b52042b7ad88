/*
 * Declares the base binding for the sign-in password layout: it keeps the buttons, gradient and
 * password input layout given by a subclass, and a bindable mViewModel that subclasses set through
 * setViewModel and getViewModel returns.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VUnitedAuthSigninPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveButtonsView mButtons;

  @NonNull
  public final OvalGradientView mGradient;

  @NonNull
  public final TextInputLayout mPasswordLayout;

  @Bindable
  public UnitedAuthViewModel mViewModel;

  public VUnitedAuthSigninPasswordBinding(Object _bindingComponent, View _root,
      AdaptiveButtonsView mButtons, OvalGradientView mGradient,
      TextInputLayout mPasswordLayout) {
    // The 4 reserves observable field slots, which the subclass uses as localFieldId 0 to 3 for
    // four live data of the view model.
    super(_bindingComponent, _root, 4);
    this.mButtons = mButtons;
    this.mGradient = mGradient;
    this.mPasswordLayout = mPasswordLayout;
  }

  public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return mViewModel;
  }
}
