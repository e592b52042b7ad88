/*
 * Declares the views that the paywall offer layout exposes (price, period, badge, option group and
 * description) and holds the bindable PurchasePaywallViewModel. Implementations fill these fields
 * from the layout in their constructors and implement setViewModel to store the model and schedule
 * a rebind. getViewModel returns the stored field as it is, so it is null until a model is set.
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

public abstract class VPurchasePaywallOfferBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView periodView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final CheckableButtonGroupView optionGroupView;

    @NonNull
    public final TextView descriptionView;

    @Bindable
    public PurchasePaywallViewModel mViewModel;

    public VPurchasePaywallOfferBinding(Object bindingComponent, View root, TextView priceView,
            TextView periodView, TextView badgeView, CheckableButtonGroupView optionGroupView,
            TextView descriptionView) {
        // The 4 is the number of local observable fields, one for each LiveData the
        // implementations register.
        super(bindingComponent, root, 4);
        this.priceView = priceView;
        this.periodView = periodView;
        this.badgeView = badgeView;
        this.optionGroupView = optionGroupView;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(@Nullable PurchasePaywallViewModel viewModel);

  @Nullable
  public PurchasePaywallViewModel getViewModel() {
    return mViewModel;
  }
}
