/*
 * Declares the fields and view-model setter shared by the payment-form layout bindings. These are
 * nine views or included bindings captured at construction, plus the bindable
 * PaytureFormViewModel. A subclass supplies setViewModel and the bind logic; getViewModel only
 * returns the field that the setter stores.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.payment.payture.PaytureFormViewModel;

public abstract class FmtPaytureFormBinding extends ViewDataBinding {
  public FmtPaytureFormBinding(DataBindingComponent _bindingComponent, View _root
, VPayturePaymentFormBinding paymentFormBinding
, VPaytureTriesReachedBinding triesReachedBinding
, VPaytureTryAgainBinding tryAgainBinding
, FrameLayout loadingFrame
, VPayturePaymentForm3dsBinding paymentForm3dsBinding
, FrameLayout contentFrame
, ConstraintLayout rootLayout
, FrameLayout readyFrame
, FrameLayout triesReachedFrame
      ) {
    // Reserves six observable slots. The implementation uses ids 0 to 5 for the four included
    // bindings and for the formState and processing LiveData.
    super(_bindingComponent, _root, 6);
    this.paymentFormBinding = paymentFormBinding;
    this.triesReachedBinding = triesReachedBinding;
    this.tryAgainBinding = tryAgainBinding;
    this.loadingFrame = loadingFrame;
    this.paymentForm3dsBinding = paymentForm3dsBinding;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.readyFrame = readyFrame;
    this.triesReachedFrame = triesReachedFrame;
  }

  @Bindable
  public PaytureFormViewModel mViewModel;
  @NonNull
  public final VPayturePaymentFormBinding paymentFormBinding;
  @NonNull
  public final VPaytureTriesReachedBinding triesReachedBinding;
  @NonNull
  public final VPaytureTryAgainBinding tryAgainBinding;
  @NonNull
  public final FrameLayout loadingFrame;
  @NonNull
  public final VPayturePaymentForm3dsBinding paymentForm3dsBinding;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout readyFrame;
  @NonNull
  public final FrameLayout triesReachedFrame;

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PaytureFormViewModel viewModel) ;

  @Nullable
  public PaytureFormViewModel getViewModel() {
    return mViewModel;
  }
}
