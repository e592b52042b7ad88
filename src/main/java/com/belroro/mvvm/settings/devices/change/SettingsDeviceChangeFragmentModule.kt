/*
 * Supplies the edit screen's OnDeviceChangeListener: it finds the SettingsDevicesFragment by its
 * name and returns the SettingsDevicesViewModel held for that fragment, so changes made on this
 * screen reach the list screen's view model.
 */
package com.belroro.mvvm.settings.devices.change

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.extensions.findFragment
import com.belroro.mvvm.settings.devices.OnDeviceChangeListener
import com.belroro.mvvm.settings.devices.SettingsDevicesFragment
import com.belroro.mvvm.settings.devices.SettingsDevicesViewModel
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsDeviceChangeFragmentModule {
    companion object {
        @Provides
        fun provideOnDevicesChangeListener(
            fragment: SettingsDeviceChangeFragment,
            factory: ViewModelFactory
        ): OnDeviceChangeListener = (fragment.findFragment(SettingsDevicesFragment.SIMPLE_NAME) as SettingsDevicesFragment)
            .let {
                // ViewModelProvider returns the view model already stored for that fragment or
                // builds one with factory, so both screens share one instance.
                ViewModelProvider(it, factory).get(
                    SettingsDevicesViewModel::class.java
                )
            }

    }
}
