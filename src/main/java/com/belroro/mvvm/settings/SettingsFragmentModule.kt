/*
 * Supplies the settings list adapter, built from the SettingsViewModel stored for the given
 * fragment, and passes the adapter both that view model and its selectedIndex to share selection
 * state.
 */
package com.belroro.mvvm.settings

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.ProfileSimpleAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsFragmentModule {
    companion object {

        @Provides
        fun provideProfileSimpleAdapter(
            factory: ViewModelFactory,
            fragment: SettingsFragment
        ): ProfileSimpleAdapter {
            val viewModel = ViewModelProvider(fragment, factory)[SettingsViewModel::class.java]
            return ProfileSimpleAdapter(viewModel, viewModel.selectedIndex)
        }
    }
}
