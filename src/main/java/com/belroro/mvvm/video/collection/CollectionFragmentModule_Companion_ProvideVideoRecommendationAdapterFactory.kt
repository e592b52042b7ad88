/*
 * Builds a CollectionAdapter for a CollectionFragment from the CollectionViewModel that the given
 * ViewModelFactory supplies for that fragment.
 */
package com.belroro.mvvm.video.collection

import androidx.lifecycle.ViewModelProvider

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.video.collection.CollectionAdapter

import dagger.internal.Factory

class CollectionFragmentModule_Companion_ProvideVideoRecommendationAdapterFactory : Factory<CollectionAdapter> {
    override fun get(): CollectionAdapter {
        throw NullPointerException()
    }


    companion object {
        @JvmStatic
        fun provideVideoRecommendationAdapter(fragment: CollectionFragment, factory: ViewModelFactory): CollectionAdapter {
            // The view model is looked up in the fragment's own store, so the adapter gets the
            // same instance the fragment sees while that store lives; it is passed as both
            // constructor arguments.
            val collectionViewModel = ViewModelProvider(fragment.viewModelStore, factory).get(CollectionViewModel::class.java) as CollectionViewModel
            return CollectionAdapter(
                collectionViewModel,
                collectionViewModel
            )
        }
    }
}
