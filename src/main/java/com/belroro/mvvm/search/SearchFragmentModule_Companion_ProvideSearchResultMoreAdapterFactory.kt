/*
 * Builds SearchResultMoreAdapter instances. Each get call resolves the factory and fragment and
 * takes SearchViewModel from the fragment's store. It then wraps that view model's item click
 * listener, the view model itself and its line type in a new adapter.
 */
package com.belroro.mvvm.search

import androidx.lifecycle.ViewModelProvider

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.search.SearchResultMoreAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SearchFragmentModule_Companion_ProvideSearchResultMoreAdapterFactory(
  private val viewModelFactoryProvider: Provider<ViewModelFactory>,
  private val fragmentProvider: Provider<SearchFragment>,
) : Factory<SearchResultMoreAdapter> {
  /**
   * No caching: every call returns a fresh adapter.
   */
  override fun get(): SearchResultMoreAdapter {
    val factory = viewModelFactoryProvider.get()
    val fragment = fragmentProvider.get()
    val viewModel = ViewModelProvider(fragment, factory).get(SearchViewModel::class.java)
    return SearchResultMoreAdapter(
      viewModel.onLineItemClickListener,
      viewModel,
      viewModel.lineType,
      fragment
    )
  }
}
