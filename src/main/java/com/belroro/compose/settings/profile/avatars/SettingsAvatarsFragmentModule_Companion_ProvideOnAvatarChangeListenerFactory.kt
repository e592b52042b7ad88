/*
 * Dagger factory that builds an OnAvatarChangeListener on each get() by passing the avatars
 * fragment and a ViewModelFactory to the module's provider method. Both arguments come from
 * providers read anew on every call, so the listener is not cached and each get() repeats the
 * fragment lookup.
 */
package com.belroro.compose.settings.profile.avatars

import com.belroro.compose.settings.profile.OnAvatarChangeListener
import com.belroro.di.mvvm.ViewModelFactory_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class SettingsAvatarsFragmentModule_Companion_ProvideOnAvatarChangeListenerFactory : Factory<OnAvatarChangeListener> {
  private val viewModelFactoryProvider: ViewModelFactory_Factory

  private val fragmentProvider: InstanceFactory<SettingsAvatarsFragment>

  public constructor(viewModelFactoryProvider: ViewModelFactory_Factory,
      fragmentProvider: InstanceFactory<SettingsAvatarsFragment>) {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }

  override fun get(): OnAvatarChangeListener {
    // checkNotNullFromProvides throws if the provider method returns null, so callers never get a
    // null listener.
    return Preconditions.checkNotNullFromProvides(SettingsAvatarsFragmentModule.Companion.provideOnAvatarChangeListener(fragmentProvider.get(), viewModelFactoryProvider.get()))
  }
}
