/*
 * Supplies Dagger with the OnChangePlayerSubtitlesListener for the subtitles settings fragment.
 * get() takes the view-model factory and the PlayerSettingsSubtitlesFragment from its providers
 * and passes them to PlayerSettingsSubtitlesFragmentModule.provideOnChangePlayerSubtitlesListener.
 * That call resolves the settings fragment's view model, so the subtitles fragment must already be
 * in the same fragment tree.
 */
package com.belroro.mvvm.player.settings.subtitles

import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PlayerSettingsSubtitlesFragmentModule_Companion_ProvideOnChangePlayerSubtitlesListenerFactory(
  val viewModelFactoryProvider: ViewModelFactory_Factory,
  val fragmentInstance: InstanceFactory<PlayerSettingsSubtitlesFragment>,
) : Factory<OnChangePlayerSubtitlesListener> {

  public override fun `get`(): OnChangePlayerSubtitlesListener {
     val factory = viewModelFactoryProvider.get()
    
     val fragment = fragmentInstance.get()

     val listener = PlayerSettingsSubtitlesFragmentModule.provideOnChangePlayerSubtitlesListener(factory, fragment)
     // Throws if the provide method returned null, so a null listener is never injected.
     Preconditions.checkNotNullFromProvides(listener)
     return listener
  }
}
