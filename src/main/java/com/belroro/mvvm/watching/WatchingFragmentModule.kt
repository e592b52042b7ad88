/*
 * Dagger module that builds the fragment's WatchingFragmentAdapter. It feeds the adapter the
 * fragment's WatchingViewModel in several roles, plus the child fragment manager and the
 * purchases-hidden data.
 */
package com.belroro.mvvm.watching

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.WatchingFragmentAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class WatchingFragmentModule {

    @Module
    companion object {
        @Provides
        fun provideWatchingFragmentsAdapter(
            context: Context, fragment: WatchingFragment, viewModelFactory: ViewModelFactory
        ): WatchingFragmentAdapter {
            // ViewModelProvider keyed on the fragment returns the same stored instance on repeated
            // calls for that fragment.
            val viewModel = ViewModelProvider(fragment, viewModelFactory)[WatchingViewModel::class.java]
            return WatchingFragmentAdapter(
                context,
                viewModel,
                viewModel,
                viewModel.menuCommander,
                fragment.childFragmentManager,
                viewModel.accountManager.purchasesHiddenData(),
                viewModel
            )
        }
    }
}
