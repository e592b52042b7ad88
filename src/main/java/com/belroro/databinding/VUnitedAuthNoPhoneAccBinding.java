/*
 * Declares the base binding for the no-phone-account layout: it holds the buttons and gradient
 * views supplied by a subclass constructor, plus a bindable viewModel that subclasses fill in
 * through setViewModel and that getViewModel returns.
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

public abstract class VUnitedAuthNoPhoneAccBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveButtonsView mButtons;

  @NonNull
  public final OvalGradientView mGradient;

  @Bindable
  public UnitedAuthViewModel viewModel;

  public VUnitedAuthNoPhoneAccBinding(View _root, AdaptiveButtonsView mButtons,
      OvalGradientView mGradient, Object _bindingComponent) {
    // The 0 tells the base class that no observable fields are registered, which fits the
    // subclasses' onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    this.mButtons = mButtons;
    this.mGradient = mGradient;
  }

  public abstract void setViewModel(@Nullable UnitedAuthViewModel viewModel);

  @Nullable
  protected UnitedAuthViewModel mViewModel;

  @Nullable
  public UnitedAuthViewModel getViewModel() {
    return viewModel;
  }
}
