/*
 * Implements Dagger's Factory for CatalogueVideoAdapter by forwarding to
 * CatalogueVideoFragmentModule.provideCatalogueVideoAdapter. It holds providers rather than
 * values, so each call to get() asks both providers again and builds a new adapter, with no
 * caching of its own. create is a static entry point that just calls the constructor.
 */
package com.belroro.mvvm.catalogue.video

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.video.CatalogueVideoAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class CatalogueVideoFragmentModule_Companion_ProvideCatalogueVideoAdapterFactory : Factory<CatalogueVideoAdapter> {
  private val viewModelFactoryProvider: Provider<ViewModelFactory>

  private val fragmentProvider: Provider<CatalogueVideoFragment>

  constructor(viewModelFactoryProvider: Provider<ViewModelFactory>,
      fragmentProvider: Provider<CatalogueVideoFragment>) {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }

  /**
   * The view-model factory and the fragment are fetched at call time, so the adapter is tied to
   * whichever fragment the provider returns at that moment.
   */
  override fun get(): CatalogueVideoAdapter = CatalogueVideoFragmentModule.provideCatalogueVideoAdapter(viewModelFactoryProvider.get(), fragmentProvider.get())

  companion object {
    @JvmStatic
    fun create(viewModelFactoryProvider: Provider<ViewModelFactory>,
        fragmentProvider: Provider<CatalogueVideoFragment>):
        CatalogueVideoFragmentModule_Companion_ProvideCatalogueVideoAdapterFactory = CatalogueVideoFragmentModule_Companion_ProvideCatalogueVideoAdapterFactory(viewModelFactoryProvider, fragmentProvider)
  }
}
