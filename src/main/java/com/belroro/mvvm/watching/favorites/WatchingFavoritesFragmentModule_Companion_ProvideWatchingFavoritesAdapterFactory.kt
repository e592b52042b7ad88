/*
 * Builds a FavoritesAdapter on each get() call by taking a view model factory and the fragment
 * from the two providers given at construction and passing them to the module's provide function.
 * Nothing is cached here, and that function constructs a new adapter every time, so each call
 * yields a fresh adapter.
 */
package com.belroro.mvvm.watching.favorites

import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.watching.favorites.FavoritesAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WatchingFavoritesFragmentModule_Companion_ProvideWatchingFavoritesAdapterFactory : Factory<FavoritesAdapter> {
  private val fragmentProvider: InstanceFactory<WatchingFavoritesFragment>

  private val viewModelFactoryProvider: ViewModelFactory_Factory

  constructor(
    viewModelFactory: ViewModelFactory_Factory,
    fragment: InstanceFactory<WatchingFavoritesFragment>
  ) {
    this.viewModelFactoryProvider = viewModelFactory
    this.fragmentProvider = fragment
  }

  override fun get(): FavoritesAdapter {
    val viewModelFactory = this.viewModelFactoryProvider.get()
    // The fragment comes from an InstanceFactory, which holds one already created fragment.
    val fragment = this.fragmentProvider.get()
    return WatchingFavoritesFragmentModule.Companion.provideWatchingFavoritesAdapter(viewModelFactory, fragment)
  }
}
