/*
 * Builds a new ProfileSimpleAdapter on each get call. It takes the current ViewModelFactory and
 * SettingsFragment from their providers and passes them to the module's provider method. Nothing
 * is cached between calls.
 */
package com.belroro.mvvm.settings

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.ProfileSimpleAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class SettingsFragmentModule_Companion_ProvideProfileSimpleAdapterFactory(
    val viewModelFactoryProvider: Provider<ViewModelFactory>,
    val fragmentProvider: Provider<SettingsFragment>
) :
    Factory<ProfileSimpleAdapter> {
    override fun get(): ProfileSimpleAdapter {
        return SettingsFragmentModule.provideProfileSimpleAdapter(
            viewModelFactoryProvider.get(),
            fragmentProvider.get()
        )
    }
}
