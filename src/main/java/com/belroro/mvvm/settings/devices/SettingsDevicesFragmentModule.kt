/*
 * Dagger module that supplies the fragment's DevicesAdapter, built around a
 * SettingsDevicesViewModel obtained with the injected factory.
 */
package com.belroro.mvvm.settings.devices

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.devices.DevicesAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsDevicesFragmentModule {
    companion object {
        @Provides
        fun provideDevicesAdapter(factory: ViewModelFactory,
                                  fragment: SettingsDevicesFragment): DevicesAdapter {
            // The provider is keyed on the fragment, so repeated calls for the same fragment get
            // the same view model instance.
            return DevicesAdapter(
                ViewModelProvider(
                    fragment,
                    factory
                ).get(SettingsDevicesViewModel::class.java)
            )
        }
    }
}
