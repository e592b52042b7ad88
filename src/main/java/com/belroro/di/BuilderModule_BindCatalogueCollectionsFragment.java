/*
 * Declares a Dagger Android subcomponent, scoped with FragmentScope, whose nested factory creates
 * the AndroidInjector used for member injection into CatalogueCollectionsFragment instances.
 */
package com.belroro.di;

import com.belroro.mvvm.catalogue.collections.CatalogueCollectionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindCatalogueCollectionsFragment {
    @Subcomponent
    @FragmentScope
    public interface CatalogueCollectionsFragmentSubcomponent extends AndroidInjector<CatalogueCollectionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogueCollectionsFragment> {
        }
    }
}
