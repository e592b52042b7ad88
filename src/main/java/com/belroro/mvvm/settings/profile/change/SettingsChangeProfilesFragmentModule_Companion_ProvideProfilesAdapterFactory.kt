/*
 * Dagger factory for ChangeProfilesAdapter. Each get() reads the view model factory and fragment
 * from their providers and calls provideProfilesAdapter, so every call builds a new adapter. The
 * fragment comes from an InstanceFactory, which always returns the one instance it was given.
 */
package com.belroro.mvvm.settings.profile.change

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.change.ChangeProfilesAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsChangeProfilesFragmentModule_Companion_ProvideProfilesAdapterFactory constructor(
    viewModelFactoryProvider: Provider<ViewModelFactory>,
    fragmentProvider: InstanceFactory<SettingsChangeProfilesFragment>) : Factory<ChangeProfilesAdapter> {
  val viewModelFactoryProvider: Provider<ViewModelFactory>

  val fragmentProvider: Provider<SettingsChangeProfilesFragment>
  override fun get(): ChangeProfilesAdapter {
    return SettingsChangeProfilesFragmentModule.Companion.provideProfilesAdapter(viewModelFactoryProvider.get(),
        fragmentProvider.get())
  }

  /**
   * Stores the constructor arguments, keeping the InstanceFactory under its Provider type.
   */
  init {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }
}
