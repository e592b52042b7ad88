/*
 * Dagger factory for the avatar adapter. It holds providers for the view model factory and the
 * fragment, and each get() takes fresh values from both and calls provideAvatarsAdapter. Nothing
 * is cached, so every get() builds a new AvatarsAdapter.
 */
package com.belroro.mvvm.settings.profile.avatars

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.profile.AvatarsAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsAvatarsFragmentModule_Companion_ProvideAvatarsAdapterFactory constructor(
    viewModelFactoryProvider: Provider<ViewModelFactory>,
    fragmentProvider: Provider<SettingsAvatarsFragment>) : Factory<AvatarsAdapter> {
  val viewModelFactoryProvider: Provider<ViewModelFactory>

  val fragmentProvider: Provider<SettingsAvatarsFragment>
  override fun get(): AvatarsAdapter {
    return SettingsAvatarsFragmentModule.Companion.provideAvatarsAdapter(viewModelFactoryProvider.get(),
        fragmentProvider.get())
  }

  /**
   * Copies the constructor providers into the fields that get() reads.
   */
  init {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }
}
