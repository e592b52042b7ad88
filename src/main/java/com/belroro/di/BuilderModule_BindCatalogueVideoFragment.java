/*
 * Declares a FragmentScope Dagger Android subcomponent whose nested factory builds the
 * AndroidInjector that performs member injection into CatalogueVideoFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.catalogue.video.CatalogueVideoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindCatalogueVideoFragment {
    @Subcomponent
    @FragmentScope
    public interface CatalogueVideoFragmentSubcomponent extends AndroidInjector<CatalogueVideoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogueVideoFragment> {
        }
    }
}
