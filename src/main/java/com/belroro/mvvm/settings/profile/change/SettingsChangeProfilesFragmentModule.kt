/*
 * Tells Dagger to build ChangeProfilesAdapter around the SettingsChangeProfilesViewModel kept in
 * the fragment's ViewModelStore, which the factory creates only on the first request.
 */
package com.belroro.mvvm.settings.profile.change

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.change.ChangeProfilesAdapter
import dagger.Provides

@dagger.Module
abstract class SettingsChangeProfilesFragmentModule {

    @dagger.Module
    companion object {

        @Provides
        @JvmStatic
        fun provideProfilesAdapter(factory: ViewModelFactory, fragment: SettingsChangeProfilesFragment) = ChangeProfilesAdapter(ViewModelProvider(fragment, factory).get(SettingsChangeProfilesViewModel::class.java))
    }
}
