/*
 * Dagger factory for OnAvatarChangeListener. get() takes the fragment and view model factory from
 * their providers and returns what provideOnAvatarChangeListener builds, with nothing cached
 * between calls.
 */
package com.belroro.mvvm.settings.profile.avatars

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.mvvm.settings.profile.OnAvatarChangeListener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsAvatarsFragmentModule_Companion_ProvideOnAvatarChangeListenerFactory constructor(
    fragmentProvider: Provider<SettingsAvatarsFragment>,
    viewModelFactoryProvider: ViewModelFactory_Factory) : Factory<OnAvatarChangeListener> {
  val fragmentProvider: Provider<SettingsAvatarsFragment>

  val viewModelFactoryProvider: Provider<ViewModelFactory>
  override fun get(): OnAvatarChangeListener {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so callers never receive a null listener.
    return Preconditions.checkNotNullFromProvides(SettingsAvatarsFragmentModule.Companion.provideOnAvatarChangeListener(fragmentProvider.get(), viewModelFactoryProvider.get()))
  }

  /**
   * Stores both constructor arguments for get() to use.
   */
  init {
    this.fragmentProvider = fragmentProvider
    this.viewModelFactoryProvider = viewModelFactoryProvider
  }
}
