/*
 * Dagger module that builds the collections adapter from a view model obtained through
 * ViewModelProvider, with the fragment as owner and the injected factory.
 */
package com.belroro.mvvm.catalogue.collections

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.collections.CatalogueCollectionsAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class CatalogueCollectionsFragmentModule {
    companion object {
        @Provides
        fun provideCatalogueCollectionsAdapter(
            factory: ViewModelFactory,
            catalogueCollectionsFragment: CatalogueCollectionsFragment
        ): CatalogueCollectionsAdapter {
            // With the fragment as owner, repeated get calls for the same class return one stored
            // instance.
            val vmProvider = ViewModelProvider(catalogueCollectionsFragment, factory)
            val viewModel = vmProvider.get(CatalogueCollectionsViewModel::class.java)
            // The view model fills both constructor arguments because it implements
            // OnItemClickListener and PagedInteraction.
            return CatalogueCollectionsAdapter(viewModel, viewModel)
        }
    }
}
