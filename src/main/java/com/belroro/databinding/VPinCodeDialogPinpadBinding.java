/*
 * Holds the views and view model field for a pin-pad layout: a progress view, title and subtitle
 * texts, an indicator, the pad and two nullable text views, all fixed at construction. The
 * concrete subclass implements setViewModel and observes five LiveData sources to keep these views
 * current.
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
import com.belroro.widget.otp.PinPadIndicator;
import com.belroro.widget.otp.PinPadView;

public abstract class VPinCodeDialogPinpadBinding extends ViewDataBinding {
    @NonNull
    public final View progressView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final PinPadIndicator pinIndicator;
    @NonNull
    public final PinPadView padView;
    /**
     * Nullable. The subclass passes null for both of these and keeps its own references to the
     * text views in slots 6 and 7.
     */
    @Nullable
    public final TextView firstTextView;
    @Nullable
    public final TextView secondTextView;

    @Bindable public PinCodeDialogViewModel viewModel;

    public VPinCodeDialogPinpadBinding(DataBindingComponent _bindingComponent, View _root, View progressView, TextView titleView
    , TextView subtitleView, PinPadIndicator pinIndicator, PinPadView padView, TextView firstTextView
    , TextView secondTextView) {
        // The 5 reserves the observed LiveData slots that the subclass uses for loading, subtitle,
        // title, error and the biometric flag.
        super(_bindingComponent, _root, 5);
        this.progressView = progressView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pinIndicator = pinIndicator;
        this.padView = padView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
    public abstract void setViewModel(@Nullable PinCodeDialogViewModel viewModel);


  @Nullable
  protected PinCodeDialogViewModel mViewModel;

  /**
   * Prefers the public viewModel and falls back to the protected mViewModel only when the public
   * field is null.
   */
  @Nullable
  public PinCodeDialogViewModel getViewModel() {
    return viewModel != null ? viewModel : mViewModel;
  }
}
