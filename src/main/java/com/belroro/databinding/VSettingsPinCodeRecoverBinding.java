/*
 * Declares the views and the bindable view model of the PIN recovery layout, and leaves
 * setViewModel to a subclass that stores the model and updates the views. The constructor passes 2
 * to ViewDataBinding as the number of observable fields, which matches the two LiveData slots that
 * VSettingsPinCodeRecoverBindingImpl registers.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VSettingsPinCodeRecoverBinding extends ViewDataBinding {

    @Bindable
    public SettingsPinCodeFragmentViewModel viewModel;
    @NonNull
    public final AdaptiveButtonsView buttonsView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public VSettingsPinCodeRecoverBinding(Object _bindingComponent, View _root, AdaptiveButtonsView buttonsView,
        AppCompatImageView iconView, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, 2);
        this.buttonsView = buttonsView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel);

  @Nullable
  protected SettingsPinCodeFragmentViewModel mViewModel;

  /**
   * Returns the public viewModel field, the one that setViewModel in the subclass writes.
   */
  @Nullable
  public SettingsPinCodeFragmentViewModel getViewModel() {
    return viewModel;
  }
}
