/*
 * Factory for the module's adapter provider method. Each get() fetches a Context and a
 * CatalogueFragment from its two providers and calls provideCataloguesFragmentsAdapter. Nothing is
 * cached here, so every call builds a new adapter.
 */
package com.belroro.mvvm.catalogue

import android.content.Context
import com.belroro.lists.catalogue.CatalogueFragmentAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class CatalogueFragmentModule_Companion_ProvideCataloguesFragmentsAdapterFactory(
    val contextProvider: Provider<Context>,
    val fragmentProvider: Provider<CatalogueFragment>
) : Factory<CatalogueFragmentAdapter?> {

    override fun get(): CatalogueFragmentAdapter? {
        return CatalogueFragmentModule
            .provideCataloguesFragmentsAdapter(
                contextProvider.get(),
                fragmentProvider.get()
            )
    }
}
