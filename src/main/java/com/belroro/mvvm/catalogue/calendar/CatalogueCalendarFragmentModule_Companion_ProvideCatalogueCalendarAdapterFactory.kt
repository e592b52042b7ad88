/*
 * Supplies CatalogueCalendarAdapter instances in the same way as the module's provide method,
 * taking the fragment and the view model factory from providers.
 */
package com.belroro.mvvm.catalogue.calendar

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.catalogue.calendar.CatalogueCalendarAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CatalogueCalendarFragmentModule_Companion_ProvideCatalogueCalendarAdapterFactory(
    private val fragmentProvider: Provider<CatalogueCalendarFragment>,
    private val factoryProvider: ViewModelFactory_Factory
) : Factory<CatalogueCalendarAdapter> {
    /**
     * Each call takes the fragment and factory from their providers and builds a new adapter. The
     * view model inside is the one ViewModelProvider keeps for that fragment, so repeated calls
     * share it.
     */
    override fun get(): CatalogueCalendarAdapter {
        val fragment = fragmentProvider.get()
        val factory = factoryProvider.get()
        return CatalogueCalendarAdapter(ViewModelProvider(fragment, factory).get(
            CatalogueCalendarViewModel::class.java))
    }
}
