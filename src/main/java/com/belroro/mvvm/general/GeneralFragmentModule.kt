/*
 * Dagger module for the general fragment. It builds the GeneralVideoAdapter and wires each of its
 * callbacks to a member of the fragment's GeneralViewModel.
 */
package com.belroro.mvvm.general

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.general.lines.GeneralVideoAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class GeneralFragmentModule {

    companion object {

        /**
         * Carries no scope annotation, so each request builds a new adapter, but ViewModelProvider
         * returns the same ViewModel for as long as the fragment lives.
         */
        @Provides
        fun provideLinesAdapter(
            factory: ViewModelFactory,
            fragment: GeneralFragment
        ): GeneralVideoAdapter {
            // The ViewModel is scoped to the fragment.
            val viewModel =
                ViewModelProvider(fragment, factory).get(GeneralViewModel::class.java)

            // Line clicks, video clicks, banner actions and next-page requests all go straight to
            // the ViewModel, so the adapter keeps no logic of its own for them.
            return GeneralVideoAdapter(
                onLineItemDataClickListener = viewModel.onLineItemClickListener,
                onItemClickListener = viewModel.onVideoItemClickListener,
                onGeneralBannerAction = viewModel.acceptGeneralBanner,
                onNextPageListener = viewModel.onNextPageListener
            )
        }
    }
}
