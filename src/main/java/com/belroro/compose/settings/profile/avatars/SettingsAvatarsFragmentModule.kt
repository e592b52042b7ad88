/*
 * Supplies the avatars screen with an OnAvatarChangeListener that is the profile-data screen's
 * view model, so an avatar picked here reaches that screen's state. The provider method looks up
 * the profile-data fragment by tag and fetches its view model through a ViewModelProvider scoped
 * to that fragment.
 */
package com.belroro.compose.settings.profile.avatars

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belroro.compose.settings.profile.OnAvatarChangeListener
import com.belroro.compose.settings.profile.create.SettingsProfileDataFragment
import com.belroro.compose.settings.profile.create.SettingsProfileDataViewModel
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.extensions.findFragment
import dagger.Module
import dagger.Provides

@Module
internal abstract class SettingsAvatarsFragmentModule {
    companion object {
        @Provides
        fun provideOnAvatarChangeListener(
            fragment: SettingsAvatarsFragment,
            factory: ViewModelFactory
        ): OnAvatarChangeListener {
            // The profile-data fragment must be findable under this tag whenever this binding is
            // resolved.
            val profileDataFragment: Fragment = fragment.findFragment(SettingsProfileDataFragment.TAG)
            val viewModelProvider = ViewModelProvider(profileDataFragment, factory)
            // This compiles only because SettingsProfileDataViewModel is an
            // OnAvatarChangeListener, and it returns the fragment's existing instance if one is
            // stored.
            return viewModelProvider.get(SettingsProfileDataViewModel::class.java)
        }
    }
}
