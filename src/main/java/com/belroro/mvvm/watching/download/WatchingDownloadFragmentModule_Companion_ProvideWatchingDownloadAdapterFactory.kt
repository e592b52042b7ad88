/*
 * Dagger factory for the adapter binding. Each get() passes the current view model factory and the
 * bound fragment instance to provideWatchingDownloadAdapter. No scope is recorded, so nothing is
 * cached.
 */
package com.belroro.mvvm.watching.download

import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.watching.download.DownloadAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WatchingDownloadFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory(
    private val viewModelFactoryProvider: ViewModelFactory_Factory,
    private val watchingDownloadFragmentProvider: InstanceFactory<WatchingDownloadFragment>
) : Factory<DownloadAdapter> {

    /**
     * Each call builds a new DownloadAdapter; only the fragment comes from the fixed
     * InstanceFactory.
     */
    override fun get(): DownloadAdapter {
        return WatchingDownloadFragmentModule.provideWatchingDownloadAdapter(
            viewModelFactoryProvider.get(),
            watchingDownloadFragmentProvider.get()
        )
    }
}
