/*
 * Declares the shared fields of the pin-code dialog binding: five included view bindings and a
 * ComposeView captured at construction, plus a bindable PinCodeDialogViewModel. Subclasses
 * implement setViewModel. getViewModel returns whatever was last stored in mViewModel, which may
 * be null.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.dialogs.pincode.PinCodeDialogViewModel;

public abstract class FmtPinCodeDialogBinding extends ViewDataBinding {
  public FmtPinCodeDialogBinding(DataBindingComponent _bindingComponent, View _root
, VPinCodeDialogAccountValidateBinding accountValidateBinding
, VPinCodeDialogBiometricRequestBinding biometricRequestBinding
, VPinCodeDialogOnboardingBinding onboardingBinding
, VPinCodeDialogPinpadBinding pinpadBinding
, VPinCodeDialogRecoverBinding recoverBinding
, ComposeView composeView
      ) {
    // Reserves six observable slots for the subclass's change tracking.
    super(_bindingComponent, _root, 6);
    this.accountValidateBinding = accountValidateBinding;
    this.biometricRequestBinding = biometricRequestBinding;
    this.onboardingBinding = onboardingBinding;
    this.pinpadBinding = pinpadBinding;
    this.recoverBinding = recoverBinding;
    this.composeView = composeView;
  }

  @Bindable
  public PinCodeDialogViewModel mViewModel;
  @NonNull
  public final VPinCodeDialogAccountValidateBinding accountValidateBinding;
  @NonNull
  public final VPinCodeDialogBiometricRequestBinding biometricRequestBinding;
  @NonNull
  public final VPinCodeDialogOnboardingBinding onboardingBinding;
  @NonNull
  public final VPinCodeDialogPinpadBinding pinpadBinding;
  @NonNull
  public final VPinCodeDialogRecoverBinding recoverBinding;
  /**
   * Hosts Compose UI alongside the view-based included layouts above.
   */
  @NonNull
  public final ComposeView composeView;

  public abstract void setViewModel(@Nullable PinCodeDialogViewModel viewModel) ;

  @Nullable
  public PinCodeDialogViewModel getViewModel() {
    return mViewModel;
  }
}
