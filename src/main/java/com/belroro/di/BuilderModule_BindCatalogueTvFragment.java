/*
 * Declares a FragmentScope Dagger Android subcomponent whose factory builds the AndroidInjector
 * that performs member injection into CatalogueTvFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.catalogue.tv.CatalogueTvFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindCatalogueTvFragment {
    @Subcomponent
    @FragmentScope
    public interface CatalogueTvFragmentSubcomponent extends AndroidInjector<CatalogueTvFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogueTvFragment> {
        }
    }
}
