/*
 * Declares a Dagger Android subcomponent, scoped with FragmentScope, whose factory builds the
 * AndroidInjector that performs member injection into CatalogueCalendarFragment.
 */
package com.belroro.di;

import com.belroro.mvvm.catalogue.calendar.CatalogueCalendarFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class BuilderModule_BindCatalogueCalendarFragment {
    @Subcomponent
    @FragmentScope
    public interface CatalogueCalendarFragmentSubcomponent extends AndroidInjector<CatalogueCalendarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogueCalendarFragment> {
        }
    }
}
