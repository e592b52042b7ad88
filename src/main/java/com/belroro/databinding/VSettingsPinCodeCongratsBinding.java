/*
 * Declares two views, a button row and an image, plus a bindable SettingsPinCodeFragmentViewModel
 * field for a ViewDataBinding subclass to fill through setViewModel. The constructor stores both
 * views and passes a field count of 0, so the base class observes no fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VSettingsPinCodeCongratsBinding
  extends ViewDataBinding
{
  @NonNull
  public final AdaptiveButtonsView buttonsView;
  @NonNull
  public final AppCompatImageView iconView;
  @Bindable
  public SettingsPinCodeFragmentViewModel viewModel;
  
  public VSettingsPinCodeCongratsBinding(Object bindingComponent, View root, AdaptiveButtonsView buttonsView, AppCompatImageView iconView)
  {
    super(bindingComponent, root, 0);
    this.buttonsView = buttonsView;
    this.iconView = iconView;
  }
  
  public abstract void setViewModel(@Nullable SettingsPinCodeFragmentViewModel viewModel);

  @Nullable
  protected SettingsPinCodeFragmentViewModel mViewModel;

  /**
   * Returns the public viewModel field, which stays null until something assigns it.
   */
  @Nullable
  public SettingsPinCodeFragmentViewModel getViewModel() {
    return viewModel;
  }
}
