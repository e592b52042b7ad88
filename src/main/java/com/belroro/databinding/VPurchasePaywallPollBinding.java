/*
 * Declares the views of the paywall poll layout (title, option group, description and footer) and
 * holds the bindable PurchasePaywallViewModel. An implementation fills the fields from its layout,
 * implements setViewModel to store the model and request a rebind, and relies on the four local
 * observable fields declared here. getViewModel returns the stored field, which is null until a
 * model is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.widget.CheckableButtonGroupView;

public abstract class VPurchasePaywallPollBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final CheckableButtonGroupView optionGroupView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView footerView;

    @Bindable
    public PurchasePaywallViewModel mViewModel;

    public VPurchasePaywallPollBinding(Object bindingComponent, View root, TextView titleView,
            CheckableButtonGroupView optionGroupView, TextView descriptionView,
            TextView footerView) {
        // Reserves four local observable fields, one for each LiveData the implementation watches.
        super(bindingComponent, root, 4);
        this.titleView = titleView;
        this.optionGroupView = optionGroupView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable PurchasePaywallViewModel viewModel);

  @Nullable
  public PurchasePaywallViewModel getViewModel() {
    return mViewModel;
  }
}
