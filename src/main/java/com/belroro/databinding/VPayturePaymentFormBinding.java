/*
 * Base binding for the payment form, holding its content frame, three text views, the submit
 * button, two optional views and a bindable PaytureFormViewModel; subclasses supply setViewModel.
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

public abstract class VPayturePaymentFormBinding extends ViewDataBinding {
  /**
   * Public so that the implementation can read it in executeBindings and onClick; set it through
   * setViewModel so that a rebind is scheduled.
   */
  @Bindable
  public PaytureFormViewModel mViewModel;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View submitButton;

  /**
   * Nullable: VPayturePaymentFormBindingImpl passes null for this view and for headerView, so
   * callers must check before use.
   */
  @Nullable
  public final View footerView;

  @Nullable
  public final View headerView;

  public VPayturePaymentFormBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout contentFrame, TextView titleText, TextView subtitleText, TextView detailText,
      View submitButton, View footerView, View headerView) {
    // The 3 is the number of observed slots, which the implementation uses for subtitle, title and
    // footer text.
    super(_bindingComponent, _root, 3);
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.submitButton = submitButton;
    this.footerView = footerView;
    this.headerView = headerView;
  }

  public abstract void setViewModel(@Nullable PaytureFormViewModel viewModel);

  @Nullable
  public PaytureFormViewModel getViewModel() {
    return mViewModel;
  }
}
