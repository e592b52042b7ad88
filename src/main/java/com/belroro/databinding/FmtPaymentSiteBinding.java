/*
 * Declares two nullable adaptive button rows and the bindable view model for payment-site
 * bindings, leaving setViewModel to the implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.payment.site.PaymentSiteViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class FmtPaymentSiteBinding extends ViewDataBinding {
  @Nullable
  public final AdaptiveButtonsView primaryButtons;

  @Nullable
  public final AdaptiveButtonsView secondaryButtons;

  @Bindable
  public PaymentSiteViewModel mViewModel;

  public FmtPaymentSiteBinding(Object _bindingComponent, View _root,
      AdaptiveButtonsView primaryButtons, AdaptiveButtonsView secondaryButtons) {
    // Reserves zero local field ids, so the implementation watches no observable value.
    super(_bindingComponent, _root, 0);
    this.primaryButtons = primaryButtons;
    this.secondaryButtons = secondaryButtons;
  }

  public abstract void setViewModel(@Nullable PaymentSiteViewModel viewModel);

  @Nullable
  public PaymentSiteViewModel getViewModel() {
    return mViewModel;
  }
}
