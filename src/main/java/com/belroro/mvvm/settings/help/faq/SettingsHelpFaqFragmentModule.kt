/*
 * Tells Dagger how to build the FAQ adapter for a SettingsHelpFaqFragment. It gets that fragment's
 * view model through the shared factory and passes the model and its selectedIndex LiveData to the
 * adapter.
 */
package com.belroro.mvvm.settings.help.faq

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.settings.help.faq.HelpFaqAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsHelpFaqFragmentModule {

    @Module
    companion object {

        @Suppress("unused")
        @JvmStatic
        @Provides
        fun provideHelpFaqAdapter(
            fragment: SettingsHelpFaqFragment,
            factory: ViewModelFactory,
        ): HelpFaqAdapter {
            // The provider is keyed to the fragment's ViewModelStore, so repeated requests for the
            // same fragment return the stored instance.
            val viewModelProvider = ViewModelProvider(fragment, factory)
            val viewModel = viewModelProvider.get(SettingsHelpFaqViewModel::class.java)
            val viewModelIndex = viewModel.selectedIndex
            return HelpFaqAdapter(viewModel, viewModelIndex)
        }
    }
}
