/*
 * Dagger factory for the listener: each get asks the two providers for the fragment and the
 * ViewModelFactory, then calls the module's provide method anew, with no caching of the result.
 */
package com.belroro.mvvm.settings.devices.change

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.settings.devices.OnDeviceChangeListener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsDeviceChangeFragmentModule_Companion_ProvideOnDevicesChangeListenerFactory(private val fragmentProvider: Provider<SettingsDeviceChangeFragment>, private val factoryProvider: Provider<ViewModelFactory>) : Factory<OnDeviceChangeListener> {
    override fun get(): OnDeviceChangeListener {
        // checkNotNullFromProvides throws a NullPointerException if the provide method returns
        // null.
        return Preconditions.checkNotNullFromProvides(
            SettingsDeviceChangeFragmentModule.provideOnDevicesChangeListener(fragmentProvider.get(), factoryProvider.get())
        )
    }
}
