/*
 * Declares a FragmentScope Dagger Android subcomponent whose nested factory builds the
 * AndroidInjector that performs member injection into SuitableProductFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.purchase.SuitableProductFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindSuitableProductFragment {
    @Subcomponent
    @FragmentScope
    public interface SuitableProductFragmentSubcomponent extends AndroidInjector<SuitableProductFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuitableProductFragment> {
        }
    }
}
