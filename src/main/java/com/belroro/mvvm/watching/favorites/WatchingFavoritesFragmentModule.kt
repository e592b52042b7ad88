/*
 * Supplies FavoritesAdapter to the fragment's injection, building it around the
 * WatchingFavoritesViewModel that ViewModelProvider holds for that fragment; the same model is
 * passed twice to the adapter.
 */
package com.belroro.mvvm.watching.favorites

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.favorites.FavoritesAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class WatchingFavoritesFragmentModule {
    companion object {
        @Provides
        fun provideWatchingFavoritesAdapter(
            factory: ViewModelFactory,
            watchingFavoritesFragment: WatchingFavoritesFragment
        ): FavoritesAdapter {
            // ViewModelProvider returns the stored instance when one already exists for this
            // fragment and class.
            val model = ViewModelProvider(watchingFavoritesFragment, factory)
                .get(WatchingFavoritesViewModel::class.java)
            return FavoritesAdapter(FavoritesAdapter.itemComparator, model, model)
        }
    }
}
