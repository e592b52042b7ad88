/*
 * Declares a Dagger Android subcomponent, scoped with FragmentScope, whose factory builds the
 * AndroidInjector that performs member injection into CatalogueTrailersFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.catalogue.trailers.CatalogueTrailersFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindCatalogueTrailersFragment {
    @Subcomponent
    @FragmentScope
    public interface CatalogueTrailersFragmentSubcomponent extends AndroidInjector<CatalogueTrailersFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogueTrailersFragment> {
        }
    }
}
