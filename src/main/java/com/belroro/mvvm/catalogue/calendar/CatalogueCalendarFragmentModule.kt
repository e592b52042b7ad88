/*
 * Provides the calendar list adapter for the fragment. It is built around the
 * CatalogueCalendarViewModel that ViewModelProvider returns for that fragment. That view model is
 * created through the factory on the first request and reused from the fragment's store after
 * that.
 */
package com.belroro.mvvm.catalogue.calendar

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.calendar.CatalogueCalendarAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class CatalogueCalendarFragmentModule {

    companion object {
        @Provides
        fun provideCatalogueCalendarAdapter(
            fragment: CatalogueCalendarFragment,
            factory: ViewModelFactory
        ) : CatalogueCalendarAdapter {
            return CatalogueCalendarAdapter(
                ViewModelProvider(fragment, factory).get(CatalogueCalendarViewModel::class.java)
            )
        }
    }

}
