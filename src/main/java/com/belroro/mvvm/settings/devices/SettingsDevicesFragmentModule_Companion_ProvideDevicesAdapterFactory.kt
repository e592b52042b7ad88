/*
 * Dagger factory that builds a DevicesAdapter on each get call. It pulls the view-model factory
 * and the fragment from their providers, then delegates to the module's provideDevicesAdapter.
 */
package com.belroro.mvvm.settings.devices

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.devices.DevicesAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsDevicesFragmentModule_Companion_ProvideDevicesAdapterFactory(
  private val viewModelFactoryProvider: Provider<ViewModelFactory>,
  private val fragmentProvider: Provider<SettingsDevicesFragment>
) : Factory<DevicesAdapter> {
  /**
   * Nothing is cached here, so every call builds a fresh adapter.
   */
  override fun get(): DevicesAdapter {
    val viewModelFactory = viewModelFactoryProvider.get()
    val fragment = fragmentProvider.get()

    return SettingsDevicesFragmentModule.provideDevicesAdapter(viewModelFactory, fragment)
  }
}
