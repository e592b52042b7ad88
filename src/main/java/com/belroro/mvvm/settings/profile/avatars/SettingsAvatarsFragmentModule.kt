/*
 * Tells Dagger how to build the avatar grid's adapter and the listener that receives a picked
 * avatar. Both use ViewModelProvider, which returns the view model held in a fragment's store and
 * creates it with the factory only on the first request.
 */
package com.belroro.mvvm.settings.profile.avatars

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.profile.AvatarsAdapter
import com.belroro.mvvm.settings.profile.OnAvatarChangeListener
import com.belroro.mvvm.settings.profile.create.SettingsProfileDataFragment
import com.belroro.mvvm.settings.profile.create.SettingsProfileDataViewModel
import dagger.Provides

@dagger.Module
abstract class SettingsAvatarsFragmentModule {

    @dagger.Module
    companion object {

        @Provides
        @JvmStatic
        fun provideAvatarsAdapter(factory: ViewModelFactory, fragment: SettingsAvatarsFragment) = AvatarsAdapter(ViewModelProvider(fragment, factory).get(SettingsAvatarsViewModel::class.java))

        // The listener is the view model of the profile data screen found by its tag.
        @Provides
        @JvmStatic
        fun provideOnAvatarChangeListener(fragment: SettingsAvatarsFragment, factory: ViewModelFactory): OnAvatarChangeListener {
            // Looks among the fragments in the same parent manager. If none has this tag, the null
            // result fails the cast to Fragment and throws.
            return (fragment.parentFragmentManager.findFragmentByTag(SettingsProfileDataFragment.TAG) as Fragment).run {
                ViewModelProvider(this, factory).get(SettingsProfileDataViewModel::class.java)
            }
        }
    }
}
