/*
 * Dagger module that supplies the translate fragment's OnChangePlayerTranslateListener as the
 * PlayerViewModel scoped to the hosting activity's ViewModelStore.
 */
package com.belroro.mvvm.player.translate

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.mvvm.player.PlayerViewModel
import dagger.Module
import dagger.Provides

@Module
abstract class PlayerTranslateFragmentModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideOnChangePlayerTranslateListener(factory: ViewModelFactory, fragment: PlayerTranslateFragment): OnChangePlayerTranslateListener {
            // requireActivity throws if the fragment is not attached when this runs.
            return ViewModelProvider(fragment.requireActivity().viewModelStore, factory).get(PlayerViewModel::class.java)
        }
    }
}
