/*
 * Supplies the history fragment's HistoryAdapter through Dagger. It gets WatchingHistoryViewModel
 * from the fragment's ViewModelProvider and passes that single view model as all three adapter
 * arguments.
 */
package com.belroro.mvvm.watching.history

import androidx.lifecycle.ViewModelProvider

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.history.HistoryAdapter

import dagger.Module
import dagger.Provides

@Module
abstract class WatchingHistoryFragmentModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideWatchingHistoryAdapter(
            factory: ViewModelFactory,
            watchingHistoryFragment: WatchingHistoryFragment
        ): HistoryAdapter {
            // ViewModelProvider keeps view models per fragment, so repeated calls during the
            // fragment's lifetime return the same instance.
            return ViewModelProvider(watchingHistoryFragment, factory).get(WatchingHistoryViewModel::class.java)
                .run {
                    HistoryAdapter(this, this, this)
                }
        }
    }
}
