/*
 * Declares the abstract binding for the multi-offer layout. It holds the container and the
 * optional title view, and it lets the generated subclass choose how many LiveData slots to
 * reserve.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitablePurchaseOfferMultiBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerView;

    @Nullable
    public final TextView titleView;

    @Bindable
    public SuitableProductViewModel viewModel;

    public VSuitablePurchaseOfferMultiBinding(Object _bindingComponent, View _root, int localFieldCount,
        TextView title, FrameLayout container) {
        super(_bindingComponent, _root, localFieldCount);
        this.titleView = title;
        this.containerView = container;
    }

    public abstract void setViewModel(@Nullable SuitableProductViewModel viewModel);

  @Nullable
  protected SuitableProductViewModel mViewModel;

  /**
   * Falls back to mViewModel when the bindable field is null.
   */
  @Nullable
  public SuitableProductViewModel getViewModel() {
    return viewModel != null ? viewModel : mViewModel;
  }
}
