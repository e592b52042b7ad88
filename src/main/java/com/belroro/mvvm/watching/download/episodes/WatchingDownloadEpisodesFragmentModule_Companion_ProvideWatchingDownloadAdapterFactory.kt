/*
 * Builds a DownloadAdapter on each get call by taking the view model factory and the fragment from
 * its two providers and passing them to the module's provider method, so every call yields a new
 * adapter.
 */
package com.belroro.mvvm.watching.download.episodes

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
public class WatchingDownloadEpisodesFragmentModule_Companion_ProvideWatchingDownloadAdapterFactory(viewModelFactoryProvider:
        ViewModelFactory_Factory, fragmentProvider:
        InstanceFactory<WatchingDownloadEpisodesFragment>) : Factory<DownloadAdapter> {
  private val viewModelFactoryProvider: ViewModelFactory_Factory

  private val fragmentProvider: InstanceFactory<WatchingDownloadEpisodesFragment>

  init {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }

  /**
   * Providers are read at call time, not in the constructor, so the fragment instance is fetched
   * only when an adapter is requested.
   */
  public override fun `get`(): DownloadAdapter =
      WatchingDownloadEpisodesFragmentModule.provideWatchingDownloadAdapter(viewModelFactoryProvider.`get`(), fragmentProvider.`get`())
}
