/*
 * Declares a Dagger Android subcomponent, scoped with FragmentScope, whose factory builds the
 * AndroidInjector that performs member injection into PurchaseCongratsFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.purchase.congrats.PurchaseCongratsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindPurchaseCongratsFragment {
    @Subcomponent
    @FragmentScope
    public interface PurchaseCongratsFragmentSubcomponent extends AndroidInjector<PurchaseCongratsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseCongratsFragment> {
        }
    }
}
