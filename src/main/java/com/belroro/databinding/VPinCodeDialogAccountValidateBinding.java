/*
 * Base for a layout binding that exposes two OTP inputs, several text views and a divider, and
 * holds a nullable PinCodeDialogViewModel that subclasses set through setViewModel.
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
import com.belroro.widget.otpview.OtpTextView;

public abstract class VPinCodeDialogAccountValidateBinding extends ViewDataBinding {

  /**
   * These four are nullable, unlike the rest, so code using them must allow for null, as data
   * binding does for a view that some layout variant leaves out.
   */
  @Nullable public final OtpTextView otpCodeView;
  @Nullable public final TextView errorTextView;
  @Nullable public final TextView titleTextView;
  @Nullable public final TextView subtitleTextView;
  @NonNull public final View dividerView;
  @Nullable public final OtpTextView otpInputView;
  @NonNull public final TextView resendTextView;
  @NonNull public final TextView timerTextView;
  @NonNull public final TextView cancelTextView;
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable public PinCodeDialogViewModel mViewModel;

  public VPinCodeDialogAccountValidateBinding(DataBindingComponent _bindingComponent,
      View _root, OtpTextView otpCodeView, TextView errorTextView,
      TextView titleTextView, TextView subtitleTextView, View dividerView, OtpTextView otpInputView,
      TextView resendTextView, TextView timerTextView, TextView cancelTextView) {
    // 6 is the number of observable fields a subclass may register, under local field ids 0 to 5.
    super(_bindingComponent, _root, 6);
    this.otpCodeView = otpCodeView;
    this.errorTextView = errorTextView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.dividerView = dividerView;
    this.otpInputView = otpInputView;
    this.resendTextView = resendTextView;
    this.timerTextView = timerTextView;
    this.cancelTextView = cancelTextView;
  }

  public abstract void setViewModel(@Nullable PinCodeDialogViewModel viewModel);

  @Nullable
  public PinCodeDialogViewModel getViewModel() {
    return mViewModel;
  }
}
