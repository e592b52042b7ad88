/*
 * Base binding for the 3ds payment form, holding its title and message text views, submit button,
 * overlay and a bindable PaytureFormViewModel. Subclasses implement setViewModel to store the
 * model and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.payment.payture.PaytureFormViewModel;

public abstract class VPayturePaymentForm3dsBinding extends ViewDataBinding {
  /**
   * Public so that the implementation can read it in executeBindings and onClick; set it through
   * setViewModel so that a rebind is scheduled.
   */
  @Bindable
  public PaytureFormViewModel mViewModel;

  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout overlay;

  public VPayturePaymentForm3dsBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout submitButton, TextView titleText, TextView messageText, FrameLayout overlay) {
    // The 2 is the number of observed slots; the implementation uses slot 0 for subtitle text and
    // slot 1 for title text.
    super(_bindingComponent, _root, 2);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.overlay = overlay;
  }

  public abstract void setViewModel(@Nullable PaytureFormViewModel viewModel);

  @Nullable
  public PaytureFormViewModel getViewModel() {
    return mViewModel;
  }
}
