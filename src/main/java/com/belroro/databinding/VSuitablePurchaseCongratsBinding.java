/*
 * Declares the abstract binding for the congratulations layout. It holds the three text views that
 * the generated subclass fills from a SuitableProductViewModel, and it declares setViewModel() for
 * that subclass to implement.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitablePurchaseCongratsBinding extends ViewDataBinding {

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public SuitableProductViewModel viewModel;

    public VSuitablePurchaseCongratsBinding(Object _bindingComponent, View _root, TextView footer,
        TextView message, TextView title) {
        // Reserves five local field slots, one for each LiveData the subclass registers in its
        // binding pass.
        super(_bindingComponent, _root, 5);
        this.footerView = footer;
        this.messageView = message;
        this.titleView = title;
    }

    public abstract void setViewModel(@Nullable SuitableProductViewModel viewModel);

  @Nullable
  protected SuitableProductViewModel mViewModel;

  /**
   * Returns the bindable field, not mViewModel.
   */
  @Nullable
  public SuitableProductViewModel getViewModel() {
    return viewModel;
  }
}
