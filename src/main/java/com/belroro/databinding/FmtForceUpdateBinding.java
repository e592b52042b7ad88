/*
 * Declares the force-update binding's contract: a bindable ForceUpdateViewModel field, an abstract
 * setter and a getter that returns the viewModel field. The super call with 0 declares no observer
 * slots.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.force_update.ForceUpdateViewModel;

public abstract class FmtForceUpdateBinding extends ViewDataBinding {
    public FmtForceUpdateBinding(View _root, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setViewModel(@Nullable ForceUpdateViewModel viewModel);

    @Bindable
    public ForceUpdateViewModel viewModel;

  @Nullable
  protected ForceUpdateViewModel mViewModel;

  @Nullable
  public ForceUpdateViewModel getViewModel() {
    return viewModel;
  }
}
