/*
 * Supplies the settings fragment's listener dependencies to Dagger. Both provider methods return
 * the PlayerViewModel held by the fragment's activity, so the fragment and the player screen share
 * one instance.
 */
package com.belroro.mvvm.player.settings

import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.player.OnChangePlayerSettingsListener
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.mvvm.player.PlayerViewModel
import dagger.Module
import dagger.Provides

@UnstableApi
@Module
abstract class PlayerSettingsFragmentModule {

    companion object {

        /**
         * requireActivity() throws when the fragment is not attached, so this binding can only be
         * resolved after attachment.
         */
        @Provides
        fun provideOnChangePlayerSettingsListener(
            viewModelFactory: ViewModelFactory,
            fragment: PlayerSettingsFragment
        ): OnChangePlayerSettingsListener =
            ViewModelProvider(fragment.requireActivity(), viewModelFactory)[PlayerViewModel::class.java]

        /**
         * The same activity-scoped PlayerViewModel, which also takes the translate requests.
         */
        @Provides
        fun provideOnChangePlayerTranslateListener(
            viewModelFactory: ViewModelFactory,
            fragment: PlayerSettingsFragment
        ): OnChangePlayerTranslateListener =
            ViewModelProvider(fragment.requireActivity(), viewModelFactory)[PlayerViewModel::class.java]
    }
}
