/*
 * Dagger factory behind provideHelpFaqAdapter. Each get() takes a fragment and a ViewModelFactory
 * from their providers and calls the module method, so every call builds a new HelpFaqAdapter.
 */
package com.belroro.mvvm.settings.help.faq

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.help.faq.HelpFaqAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SettingsHelpFaqFragmentModule_Companion_ProvideHelpFaqAdapterFactory(
    private val fragmentProvider: Provider<SettingsHelpFaqFragment>,
    private val factoryProvider: Provider<ViewModelFactory>,
) : Factory<HelpFaqAdapter> {
    override fun get(): HelpFaqAdapter = SettingsHelpFaqFragmentModule.Companion.provideHelpFaqAdapter(
        fragmentProvider.get(), factoryProvider.get())
}
