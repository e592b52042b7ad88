/*
 * Declares the views and the bindable model for the phone restore-password binding, and leaves
 * setViewModel to a subclass. The constructor stores eight views that the subclass has already
 * found. It also tells the base class to track nine observed fields, which are the local field ids
 * 0 to 8 that the subclass registers LiveData under. getViewModel returns the public viewModel
 * field that setViewModel writes.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.otpview.OtpTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VRestorePasswordPhoneSuccessBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView headingText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final OvalGradientView gradientView;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final TextInputEditText phoneInput;
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final OtpTextView otpView;
  /**
   * The subclass writes this in setViewModel, and its click and inverse-binding handlers read it;
   * it stays null until it is set.
   */
  @Bindable
  public RestorePasswordViewModel viewModel;
  
  public VRestorePasswordPhoneSuccessBinding(Object bindingComponent, View root, FrameLayout rootFrame, TextView headingText, TextInputEditText phoneInput, OtpTextView otpView, TextView hintText, TextView secondaryText, TextInputLayout inputLayout, OvalGradientView gradientView)
  {
    // The count 9 sizes the base class's table of observed fields, so ids 0 to 8 are the only
    // valid registration indices.
    super(bindingComponent, root, 9);
    this.rootFrame = rootFrame;
    this.headingText = headingText;
    this.phoneInput = phoneInput;
    this.otpView = otpView;
    this.hintText = hintText;
    this.secondaryText = secondaryText;
    this.inputLayout = inputLayout;
    this.gradientView = gradientView;
  }
  
  public abstract void setViewModel(@Nullable RestorePasswordViewModel viewModel);

  @Nullable
  protected RestorePasswordViewModel mViewModel;

  @Nullable
  public RestorePasswordViewModel getViewModel() {
    return viewModel;
  }
}
