/*
 * Declares a FragmentScope Dagger Android subcomponent whose nested factory builds the
 * AndroidInjector that performs member injection into PurchasePaywallFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.purchase.paywall.PurchasePaywallFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindPurchasePaywallFragment {
    @Subcomponent
    @FragmentScope
    public interface PurchasePaywallFragmentSubcomponent extends AndroidInjector<PurchasePaywallFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchasePaywallFragment> {
        }
    }
}
