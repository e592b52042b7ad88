/*
 * Supplies the device-change screen with an OnDeviceChangeListener that is the devices screen's
 * view model, so a selection made here updates that other screen's state. The provider method
 * finds the devices fragment by its tag and asks a ViewModelProvider scoped to that fragment for
 * the view model.
 */
package com.belroro.compose.settings.devices.change

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.settings.devices.OnDeviceChangeListener
import com.belroro.compose.settings.devices.SettingsDevicesFragment
import com.belroro.compose.settings.devices.SettingsDevicesViewModel
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.extensions.findFragment
import dagger.Module
import dagger.Provides

@Module
internal abstract class SettingsDeviceChangeFragmentModule {
    companion object {
        @Provides
        fun provideOnDevicesChangeListener(
            fragment: SettingsDeviceChangeFragment,
            factory: ViewModelFactory
        ): OnDeviceChangeListener {
            // The devices fragment must be findable under this tag whenever this binding is
            // resolved.
            val devicesFragment: Fragment = fragment.findFragment(SettingsDevicesFragment.TAG)
            // Scoping the provider to the devices fragment rather than this one returns that
            // fragment's existing view model, not a fresh instance.
            val viewModelProvider = ViewModelProvider(devicesFragment, factory)
            // SettingsDevicesViewModel implements OnDeviceChangeListener.
            return viewModelProvider.get(SettingsDevicesViewModel::class.java)
        }
    }
}
