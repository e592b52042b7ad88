/*
 * Holds a layout binding's buttons view, title text view and public view model field. The two
 * views are fixed at construction, and the concrete subclass implements setViewModel and fills the
 * texts from the model's LiveData.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.dialogs.pincode.PinCodeDialogViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VPinCodeDialogOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final AdaptiveButtonsView buttons;
    @NonNull
    public final TextView titleView;

    @Bindable public PinCodeDialogViewModel viewModel;

    public VPinCodeDialogOnboardingBinding(DataBindingComponent _bindingComponent, View _root, AdaptiveButtonsView buttons
    , TextView titleView) {
        // The 2 reserves two observed LiveData slots, which the subclass uses for the title and
        // the subtitle.
        super(_bindingComponent, _root, 2);
        this.buttons = buttons;
        this.titleView = titleView;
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
