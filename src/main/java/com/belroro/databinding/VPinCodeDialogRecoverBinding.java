/*
 * Holds the three views of the PIN-code dialog's recover layout and the bound
 * PinCodeDialogViewModel. A concrete subclass passes the views in through the constructor and
 * implements setViewModel, which stores the model and schedules a rebind. The model field is
 * public, and getViewModel returns it unchanged.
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

public abstract class VPinCodeDialogRecoverBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView positiveButtons;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @Bindable
    public PinCodeDialogViewModel mViewModel;

    public VPinCodeDialogRecoverBinding(DataBindingComponent _bindingComponent, View _root
        , AdaptiveButtonsView positiveButtons
        , TextView titleView
        , TextView messageView
    ) {
        // The 2 passed to the base class is the number of LiveData slots a subclass may register;
        // the Impl uses slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.positiveButtons = positiveButtons;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable PinCodeDialogViewModel viewModel);

  @Nullable
  public PinCodeDialogViewModel getViewModel() {
    return mViewModel;
  }
}
