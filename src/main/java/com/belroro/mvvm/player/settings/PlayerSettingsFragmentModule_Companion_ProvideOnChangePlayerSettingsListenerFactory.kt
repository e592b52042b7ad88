/*
 * Wraps the module's settings-listener provider method as a Dagger Factory. Each get() pulls a
 * ViewModelFactory and the fragment from their Providers and passes them to the companion method,
 * which delegates to PlayerSettingsFragmentModule. Nothing is cached here, so every get() repeats
 * the lookup. ViewModelProvider still returns the same activity-scoped view model each time.
 */
package com.belroro.mvvm.player.settings

import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.player.OnChangePlayerSettingsListener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
        value = ["unchecked", "cast", "RedundantCast"]
)
class PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerSettingsListenerFactory(
        private val viewModelFactoryProvider: Provider<ViewModelFactory>,
        private val fragmentProvider: Provider<PlayerSettingsFragment>
) : Factory<OnChangePlayerSettingsListener> {
    override fun get(): OnChangePlayerSettingsListener =
            Companion.provideOnChangePlayerSettingsListener(viewModelFactoryProvider.get(), fragmentProvider.get())

    companion object {
        @JvmStatic
        fun create(viewModelFactoryProvider: Provider<ViewModelFactory>,
                fragmentProvider: Provider<PlayerSettingsFragment>):
                PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerSettingsListenerFactory =
                PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerSettingsListenerFactory(viewModelFactoryProvider, fragmentProvider)

        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, because the binding is non-nullable.
        @JvmStatic
        fun provideOnChangePlayerSettingsListener(viewModelFactory: ViewModelFactory,
                fragment: PlayerSettingsFragment): OnChangePlayerSettingsListener =
                Preconditions.checkNotNullFromProvides(PlayerSettingsFragmentModule.provideOnChangePlayerSettingsListener(viewModelFactory, fragment))
    }
}
