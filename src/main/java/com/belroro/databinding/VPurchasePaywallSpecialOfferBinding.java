/*
 * Declares the six views and the bindable PurchasePaywallViewModel shared by the special-offer
 * paywall bindings. The two implementations in this document fill these views from their holder
 * arrays and bind them in setViewModel and executeBindings.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.banner.BannerTimerView;

public abstract class VPurchasePaywallSpecialOfferBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CheckableButtonGroupView optionGroup;

    @NonNull
    public final BannerTimerView timer;

    @NonNull
    public final TextView title;

    /**
     * Written by the implementations' setViewModel and read by their executeBindings and onClick.
     */
    @Bindable
    public PurchasePaywallViewModel viewModel;

    public VPurchasePaywallSpecialOfferBinding(Object _bindingComponent, View _root, TextView primaryButton, TextView subtitle, AppCompatImageView image, CheckableButtonGroupView optionGroup, BannerTimerView timer, TextView title) {
        // 4 is the number of observed local field slots, matching ids 0 to 3 that the
        // implementations register with updateLiveDataRegistration and handle in onFieldChange.
        super(_bindingComponent, _root, 4);
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.image = image;
        this.optionGroup = optionGroup;
        this.timer = timer;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable PurchasePaywallViewModel viewModel);

  @Nullable
  protected PurchasePaywallViewModel mViewModel;

  @Nullable
  public PurchasePaywallViewModel getViewModel() {
    // Returns viewModel, the field the implementations' setViewModel writes.
    return viewModel;
  }
}
