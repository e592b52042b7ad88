/*
 * Supplies Dagger with the OnChangePlayerTranslateListener for the player settings screen. get()
 * takes the view-model factory and the PlayerSettingsFragment from its two providers, passes both
 * to PlayerSettingsFragmentModule.provideOnChangePlayerTranslateListener, and returns the result.
 */
package com.belroro.mvvm.player.settings

import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PlayerSettingsFragmentModule_Companion_ProvideOnChangePlayerTranslateListenerFactory(
  val viewModelFactoryProvider: ViewModelFactory_Factory,
  val fragmentInstance: InstanceFactory<PlayerSettingsFragment>,
) : Factory<OnChangePlayerTranslateListener> {

  public override fun `get`(): OnChangePlayerTranslateListener {
     val factory = viewModelFactoryProvider.get()
    
     val fragment = fragmentInstance.get()

     val listener = PlayerSettingsFragmentModule.provideOnChangePlayerTranslateListener(factory, fragment)
     // Throws if the provide method returned null, so injection fails here instead of handing a
     // null listener to the fragment.
     Preconditions.checkNotNullFromProvides(listener)
     return listener
  }
}
