/*
 * Base binding for the force-update screen: it holds the adaptive buttons view and a bindable
 * ForceUpdateViewModel, and leaves the setter to the implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.errors.force_update.ForceUpdateViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveButtonsView buttonsView;

  @Bindable
  public ForceUpdateViewModel mViewModel;

  public VForceUpdateBinding(Object _bindingComponent, View _root,
      AdaptiveButtonsView buttonsView) {
    // One observable slot, used by the implementation for the view model's message LiveData.
    super(_bindingComponent, _root, 1);
    this.buttonsView = buttonsView;
  }

  public abstract void setViewModel(@Nullable ForceUpdateViewModel viewModel);

  @Nullable
  public ForceUpdateViewModel getViewModel() {
    return mViewModel;
  }
}
