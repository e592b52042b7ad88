/*
 * Declares the services-unavailable screen binding's contract: a bindable GmsAvailableViewModel
 * field, an abstract setter and a protected mViewModel field. getViewModel returns mViewModel, not
 * the viewModel field. The super call with 0 declares no observer slots.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.gms_available.GmsAvailableViewModel;

public abstract class FmtGmsUnavailibleBinding extends ViewDataBinding {
    public FmtGmsUnavailibleBinding(View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setViewModel(@Nullable GmsAvailableViewModel viewModel);

    @Bindable
    public GmsAvailableViewModel viewModel;

  @Nullable
  protected GmsAvailableViewModel mViewModel;

  @Nullable
  public GmsAvailableViewModel getViewModel() {
    return mViewModel;
  }
}
