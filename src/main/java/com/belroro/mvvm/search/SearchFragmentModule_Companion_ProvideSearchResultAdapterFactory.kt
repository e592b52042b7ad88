/*
 * Builds SearchResultAdapter instances. Each get call reads the factory and fragment from their
 * providers, fetches SearchViewModel from the fragment's store, and creates a new adapter from its
 * listeners and search state, with the same wiring as the module's provider.
 */
package com.belroro.mvvm.search

import androidx.lifecycle.ViewModelProvider

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.search.SearchResultAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SearchFragmentModule_Companion_ProvideSearchResultAdapterFactory(
    private val viewModelFactoryProvider: Provider<ViewModelFactory>,
    fragmentProvider: InstanceFactory<SearchFragment>,
) : Factory<SearchResultAdapter> {
  /**
   * InstanceFactory is a Provider, so the fixed fragment instance is kept under the general type.
   */
  private val fragmentProvider: Provider<SearchFragment> = fragmentProvider

  override fun get(): SearchResultAdapter {
    val factory = viewModelFactoryProvider.get()
    val fragment = fragmentProvider.get()
    val viewModel = ViewModelProvider(fragment, factory).get(SearchViewModel::class.java)
    return SearchResultAdapter(
    viewModel.onLineClickListener,
    viewModel.onLineItemClickListener,
    viewModel,
    viewModel.searchState,
    fragment
    )
  }
}
