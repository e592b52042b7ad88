/*
 * Declares the seven views of the PIN pad layout and the view model they bind to. A
 * layout-specific subclass fills the views through the constructor and implements setViewModel,
 * which stores the view model in the bindable field and schedules a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.widget.otp.PinPadIndicator;
import com.belroro.widget.otp.PinPadView;

public abstract class VSettingsPinCodePinPadBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PinPadIndicator pinIndicator;
    @NonNull
    public final PinPadView pinPadView;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView forgotButton;

    /**
     * Subclasses' setViewModel writes this, and their click handlers read it again on each click,
     * so the callbacks follow the latest value.
     */
    @Bindable
    public SettingsPinCodeFragmentViewModel viewModel;
    public VSettingsPinCodePinPadBinding(Object _bindingComponent, View _root
        , FrameLayout rootFrame, TextView errorText, TextView titleText,
                                            PinPadIndicator pinIndicator,
                                            PinPadView pinPadView, TextView descriptionText, TextView forgotButton) {
        // The 6 is the count of local observable fields; the subclasses register LiveData under
        // ids 0 to 5.
        super(_bindingComponent, _root, 6);
        this.rootFrame = rootFrame;
        this.errorText = errorText;
        this.titleText = titleText;
        this.pinIndicator = pinIndicator;
        this.pinPadView = pinPadView;
        this.descriptionText = descriptionText;
        this.forgotButton = forgotButton;
    }

    public abstract void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel);


  @Nullable
  protected SettingsPinCodeFragmentViewModel mViewModel;

  /**
   * Returns the bindable viewModel field, which stays null until setViewModel is called.
   */
  @Nullable
  public SettingsPinCodeFragmentViewModel getViewModel() {
    return viewModel;
  }
}
