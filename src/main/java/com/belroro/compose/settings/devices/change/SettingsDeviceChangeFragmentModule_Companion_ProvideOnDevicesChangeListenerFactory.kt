/*
 * Dagger factory that builds an OnDeviceChangeListener on each get() by handing the fragment
 * instance and a ViewModelFactory to the module's provider method. It keeps one provider for each
 * argument and reads both on every call, so no listener is cached between calls and each get()
 * repeats the fragment lookup.
 */
package com.belroro.compose.settings.devices.change

import com.belroro.compose.settings.devices.OnDeviceChangeListener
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
class SettingsDeviceChangeFragmentModule_Companion_ProvideOnDevicesChangeListenerFactory : Factory<OnDeviceChangeListener> {
  private val viewModelFactoryProvider: ViewModelFactory_Factory

  private val fragmentProvider: InstanceFactory<SettingsDeviceChangeFragment>

  public constructor(viewModelFactoryProvider: ViewModelFactory_Factory,
      fragmentProvider: InstanceFactory<SettingsDeviceChangeFragment>) {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.fragmentProvider = fragmentProvider
  }

  override fun get(): OnDeviceChangeListener {
    // checkNotNullFromProvides throws if the provider method returns null, so callers never
    // receive a null listener.
    return Preconditions.checkNotNullFromProvides(SettingsDeviceChangeFragmentModule.Companion.provideOnDevicesChangeListener(fragmentProvider.get(), viewModelFactoryProvider.get()))
  }
}
