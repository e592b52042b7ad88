/*
 * Declares the abstract binding for the purchase-failed layout. It holds the button row and
 * declares setViewModel() for the generated subclass, which wires the row's clicks to a
 * SuitableProductViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VSuitablePurchaseFailedBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView buttonsView;

    @Bindable
    public SuitableProductViewModel viewModel;

    public VSuitablePurchaseFailedBinding(Object _bindingComponent, View _root,
        AdaptiveButtonsView buttons) {
        // Reserves zero local field slots, because this layout observes no LiveData.
        super(_bindingComponent, _root, 0);
        this.buttonsView = buttons;
    }

    public abstract void setViewModel(@Nullable SuitableProductViewModel viewModel);

  @Nullable
  protected SuitableProductViewModel mViewModel;

  @Nullable
  public SuitableProductViewModel getViewModel() {
    return viewModel;
  }
}
