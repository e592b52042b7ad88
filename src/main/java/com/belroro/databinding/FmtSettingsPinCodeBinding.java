/*
 * Declares the views of the PIN code settings layout: the root layout and three included bindings
 * of types VSettingsPinCodeCongratsBinding, VSettingsPinCodePinPadBinding and
 * VSettingsPinCodeRecoverBinding. It also holds the bindable view model, which a subclass sets
 * through setViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;

public abstract class FmtSettingsPinCodeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VSettingsPinCodeCongratsBinding congratsBinding;

    @NonNull
    public final VSettingsPinCodePinPadBinding pinPadBinding;

    @NonNull
    public final VSettingsPinCodeRecoverBinding recoverBinding;

    @Bindable
    public SettingsPinCodeFragmentViewModel viewModel;

    public FmtSettingsPinCodeBinding(Object obj, View view, ConstraintLayout rootLayout,
                                     VSettingsPinCodeCongratsBinding congratsBinding, VSettingsPinCodePinPadBinding pinPadBinding,
                                     VSettingsPinCodeRecoverBinding recoverBinding) {
        // The 4 reserves observable field slots in which the implementing subclass can register
        // LiveData.
        super(obj, view, 4);
        this.rootLayout = rootLayout;
        this.congratsBinding = congratsBinding;
        this.pinPadBinding = pinPadBinding;
        this.recoverBinding = recoverBinding;
    }

    public abstract void setViewModel(@Nullable SettingsPinCodeFragmentViewModel viewModel);


  @Nullable
  protected SettingsPinCodeFragmentViewModel mViewModel;

  @Nullable
  public SettingsPinCodeFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
