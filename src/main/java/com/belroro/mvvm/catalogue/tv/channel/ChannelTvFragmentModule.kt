/*
 * Supplies the ChannelTvFragment's adapter with a view model scoped to that fragment.
 */
package com.belroro.mvvm.catalogue.tv.channel

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.tv.channel.ChannelTvAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class ChannelTvFragmentModule {

    companion object {
        @Provides
        fun provideChannelTvAdapter(factory: ViewModelFactory, channelTvFragment: ChannelTvFragment): ChannelTvAdapter {
            // Using the fragment as owner means every lookup of this class with that owner returns
            // the same stored instance.
            val viewModel = ViewModelProvider(channelTvFragment, factory)[ChannelTvViewModel::class.java]
            return ChannelTvAdapter(viewModel)
        }
    }

}
