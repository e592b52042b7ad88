/*
 * Dagger factory that reads the view model factory and fragment from their providers on each get
 * call. It returns the activity-scoped PlayerViewModel as the OnChangePlayerTranslateListener,
 * matching the provider method in PlayerTranslateFragmentModule.
 */
package com.belroro.mvvm.player.translate

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.mvvm.player.PlayerViewModel
import dagger.internal.Factory
import javax.inject.Provider

class PlayerTranslateFragmentModule_Companion_ProvideOnChangePlayerTranslateListenerFactory(private val viewModelFactoryProvider: Provider<ViewModelFactory>, private val fragmentProvider: Provider<PlayerTranslateFragment>) : Factory<OnChangePlayerTranslateListener> {
    override fun get(): OnChangePlayerTranslateListener {
        val viewModelFactory = viewModelFactoryProvider.get()
        val fragment = fragmentProvider.get()
        // The store belongs to the activity, so repeated calls return one instance while that
        // store lives; the fragment must be attached.
        return ViewModelProvider(fragment.requireActivity().viewModelStore, viewModelFactory).get(PlayerViewModel::class.java)
    }
}
