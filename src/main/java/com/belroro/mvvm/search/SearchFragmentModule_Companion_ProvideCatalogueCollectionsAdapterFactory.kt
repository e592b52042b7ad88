/*
 * Dagger factory that builds a SearchPopularAdapter from the SearchViewModel scoped to the search
 * fragment's own ViewModelStore, reading both the view model factory and the fragment from their
 * providers at each get call.
 */
package com.belroro.mvvm.search

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.search.SearchPopularAdapter
import dagger.internal.Factory
import javax.inject.Provider

class SearchFragmentModule_Companion_ProvideCatalogueCollectionsAdapterFactory(private val viewModelFactoryProvider: Provider<ViewModelFactory>, private val fragmentProvider: Provider<SearchFragment>) : Factory<SearchPopularAdapter> {
    override fun get(): SearchPopularAdapter {
        val viewModelFactory = viewModelFactoryProvider.get()
        val fragment = fragmentProvider.get()
        val viewModel = ViewModelProvider(fragment.viewModelStore, viewModelFactory).get(SearchViewModel::class.java)
        // The same view model instance is passed for both constructor parameters, so it fills both
        // roles the adapter takes.
        return SearchPopularAdapter(viewModel, viewModel)
    }
}
