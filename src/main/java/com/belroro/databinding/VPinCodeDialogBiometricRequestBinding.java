/*
 * Holds what a layout binding needs: one buttons view fixed at construction and a public view
 * model field. The concrete subclass implements setViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.dialogs.pincode.PinCodeDialogViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VPinCodeDialogBiometricRequestBinding extends ViewDataBinding {
    @NonNull
    public final AdaptiveButtonsView buttons;

    @Bindable public PinCodeDialogViewModel viewModel;

    public VPinCodeDialogBiometricRequestBinding(DataBindingComponent _bindingComponent, View _root, AdaptiveButtonsView buttons
    ) {
        // The 0 passed up reserves no observed LiveData slots, because the subclass only wires
        // click listeners.
        super(_bindingComponent, _root, 0);
        this.buttons = buttons;
    }
    public abstract void setViewModel(@Nullable PinCodeDialogViewModel viewModel);


  @Nullable
  protected PinCodeDialogViewModel mViewModel;

  /**
   * Returns the public field that setViewModel assigns.
   */
  @Nullable
  public PinCodeDialogViewModel getViewModel() {
    return viewModel;
  }
}
