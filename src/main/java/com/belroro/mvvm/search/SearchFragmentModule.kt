/*
 * Supplies the search fragment's two list adapters. Each provider asks ViewModelProvider for
 * SearchViewModel on the fragment with the injected factory, so both adapters share the instance
 * held in the fragment's store. It then passes that view model's listeners, together with its
 * state or line type and the fragment, into the adapter.
 */
package com.belroro.mvvm.search

import androidx.lifecycle.ViewModelProvider

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.search.SearchResultAdapter
import com.belroro.lists.search.SearchResultMoreAdapter

import dagger.Module
import dagger.Provides

@Module
abstract class SearchFragmentModule {

    companion object {

        @Provides
        fun provideSearchResultAdapter(
            viewModelFactory: ViewModelFactory,
            fragment: SearchFragment
        ): SearchResultAdapter {
            val viewModel = ViewModelProvider(fragment, viewModelFactory)
                .get(SearchViewModel::class.java)
            // The result adapter gets the search state; the more adapter below gets the line type
            // instead.
            return SearchResultAdapter(
                viewModel.onLineClickListener, viewModel.onLineItemClickListener,
                viewModel, viewModel.searchState, fragment
            )
        }

        @Provides
        fun provideSearchResultMoreAdapter(
            viewModelFactory: ViewModelFactory,
            fragment: SearchFragment
        ): SearchResultMoreAdapter {
            val viewModel = ViewModelProvider(fragment, viewModelFactory)
                .get(SearchViewModel::class.java)
            return SearchResultMoreAdapter(
                viewModel.onLineItemClickListener, viewModel, viewModel.lineType, fragment
            )
        }
    }
}
