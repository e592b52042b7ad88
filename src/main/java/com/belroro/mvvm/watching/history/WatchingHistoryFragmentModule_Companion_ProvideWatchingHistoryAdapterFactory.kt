/*
 * A Dagger Factory for HistoryAdapter. On each get() it takes a ViewModelFactory and the fragment
 * from their providers and delegates to
 * WatchingHistoryFragmentModule.provideWatchingHistoryAdapter. It keeps nothing, so every get()
 * builds a new adapter.
 */
package com.belroro.mvvm.watching.history

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.history.HistoryAdapter

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WatchingHistoryFragmentModule_Companion_ProvideWatchingHistoryAdapterFactory(
    private val factoryProvider: Provider<ViewModelFactory>,
    private val fragmentProvider: Provider<WatchingHistoryFragment>
) : Factory<HistoryAdapter> {
    override fun get(): HistoryAdapter =
        provideWatchingHistoryAdapter(factoryProvider.get(), fragmentProvider.get())

    companion object {
        // This static entry point allows the module method to be called without going through the
        // providers.
        @JvmStatic
        fun provideWatchingHistoryAdapter(
            factory: ViewModelFactory,
            fragment: WatchingHistoryFragment
        ): HistoryAdapter = WatchingHistoryFragmentModule.provideWatchingHistoryAdapter(factory, fragment)
    }
}
