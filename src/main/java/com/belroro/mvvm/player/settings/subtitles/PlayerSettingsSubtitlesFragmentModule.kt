/*
 * Declares the Dagger module that supplies the subtitles screen's OnChangePlayerSubtitlesListener.
 * The provider finds the fragment registered under PlayerSettingsFragment.TAG and returns its
 * PlayerSettingsViewModel from that fragment's ViewModelStore. Subtitle choices therefore go to
 * the view model owned by the settings fragment, not to one of the subtitles fragment's own.
 */
package com.belroro.mvvm.player.settings.subtitles

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.extensions.findFragment
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import com.belroro.mvvm.player.settings.PlayerSettingsFragment
import com.belroro.mvvm.player.settings.PlayerSettingsViewModel
import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module
abstract class PlayerSettingsSubtitlesFragmentModule {

  /**
   * The provide method sits in the companion because the module class is abstract and cannot be
   * created to call instance methods.
   */
  companion object {

    // The listener is the view model of the enclosing settings fragment
    @Provides
    fun provideOnChangePlayerSubtitlesListener(
      factory: ViewModelFactory,
      fragment: PlayerSettingsSubtitlesFragment,
    ): OnChangePlayerSubtitlesListener =
      ViewModelProvider(fragment.findFragment(PlayerSettingsFragment.TAG),
        factory)[PlayerSettingsViewModel::class.java]
  }
}
