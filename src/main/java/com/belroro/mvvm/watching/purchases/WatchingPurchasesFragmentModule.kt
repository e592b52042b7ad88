/*
 * Supplies the purchases adapter to Dagger, building it around the WatchingPurchasesViewModel
 * scoped to the fragment.
 */
package com.belroro.mvvm.watching.purchases

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.purchases.WatchingPurchasesAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class WatchingPurchasesFragmentModule {
    companion object {
        /**
         * Needs the fragment itself in the graph. ViewModelProvider returns the model already
         * stored for that fragment and class, and creates one through the factory only if none
         * exists.
         */
        @Provides
        fun provideWatchingPurchasesAdapter(
            factory: ViewModelFactory,
            watchingPurchasesFragment: WatchingPurchasesFragment
        ): WatchingPurchasesAdapter {
            // The view model receives the adapter's item clicks
            val model = ViewModelProvider(watchingPurchasesFragment, factory)[WatchingPurchasesViewModel::class.java]
            return WatchingPurchasesAdapter(selectItem = model)
        }
    }
}
