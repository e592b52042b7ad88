/*
 * Dagger module that builds the profile list adapter. It hands the adapter the
 * SettingsProfilesViewModel that the shared ViewModelFactory provides for the fragment, along with
 * a new MutableSafeLiveData.
 */
package com.belroro.mvvm.settings.profile

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.ProfileSimpleAdapter
import com.belroro.utils.MutableSafeLiveData
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsProfilesFragmentModule {

    @Module
    companion object {
        @Provides
        fun provideProfileSimpleAdapter(
            viewModelFactory: ViewModelFactory,
            fragment: SettingsProfilesFragment
        ): ProfileSimpleAdapter =
            ProfileSimpleAdapter(
                ViewModelProvider(fragment, viewModelFactory).get(SettingsProfilesViewModel::class.java),
                MutableSafeLiveData(10000)
            )
    }
}
