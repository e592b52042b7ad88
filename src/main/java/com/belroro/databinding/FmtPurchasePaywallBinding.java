/*
 * Declares the abstract binding for a paywall layout. It holds the background gradient view, the
 * flow header, three included sub-bindings and the bindable view model field. A concrete subclass
 * fills that field through setViewModel and drives the views from it.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;

public abstract class FmtPurchasePaywallBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.belroro.widget.OvalGradientView backgroundView;
    @NonNull
    public final com.belroro.widget.headers.flow.AuthHeaderWithFlowView headerView;
    @NonNull
    public final com.belroro.databinding.VPurchasePaywallOfferBinding offerBinding;
    @NonNull
    public final com.belroro.databinding.VPurchasePaywallPollBinding pollBinding;
    @NonNull
    public final com.belroro.databinding.VPurchasePaywallSpecialOfferBinding specialOfferBinding;
    @Bindable
    public PurchasePaywallViewModel mViewModel;

    public FmtPurchasePaywallBinding(Object _bindingComponent, View _root,
                                     com.belroro.widget.OvalGradientView backgroundView,
                                     com.belroro.widget.headers.flow.AuthHeaderWithFlowView headerView,
                                     com.belroro.databinding.VPurchasePaywallOfferBinding offerBinding,
                                     com.belroro.databinding.VPurchasePaywallPollBinding pollBinding,
                                     com.belroro.databinding.VPurchasePaywallSpecialOfferBinding specialOfferBinding) {
        // 9 is the number of observable local field ids. The implementation's onFieldChange
        // handles ids 0 through 8.
        super(_bindingComponent, _root, 9);
        this.backgroundView = backgroundView;
        this.headerView = headerView;
        this.offerBinding = offerBinding;
        this.pollBinding = pollBinding;
        this.specialOfferBinding = specialOfferBinding;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, which also passes the
     * model on to the included bindings.
     */
    public abstract void setViewModel(@Nullable PurchasePaywallViewModel ViewModel);


  @Nullable
  public PurchasePaywallViewModel getViewModel() {
    // Returns the last value stored by setViewModel, or null before the first call.
    return mViewModel;
  }
}
