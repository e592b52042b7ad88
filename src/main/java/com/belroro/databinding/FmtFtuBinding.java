/*
 * Declares the first-use flow binding's contract: the rate and profile included bindings as public
 * fields, a bindable FtuViewModel and its abstract setter. The getter returns the viewModel field.
 * The super call with 3 reserves three observer slots.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.onboarding.ftu.FtuViewModel;

public abstract class FmtFtuBinding extends ViewDataBinding {
    @NonNull
    public final VFtuRateBinding rateBinding;
    @NonNull
    public final VFtuProfileBinding profileBinding;
    public FmtFtuBinding(Object _bindingComponent, View _root
        , VFtuRateBinding rateBinding
        , VFtuProfileBinding profileBinding
        ) {
        // The implementation uses slot 0 for rateBinding, slot 1 for profileBinding and slot 2 for
        // the view model's state LiveData.
        super(_bindingComponent, _root, 3);
        this.rateBinding = rateBinding;
        this.profileBinding = profileBinding;
    }
    public abstract void setViewModel(@Nullable FtuViewModel viewModel);

    @Bindable
    public FtuViewModel viewModel;

  @Nullable
  protected FtuViewModel mViewModel;

  @Nullable
  public FtuViewModel getViewModel() {
    return viewModel;
  }
}
