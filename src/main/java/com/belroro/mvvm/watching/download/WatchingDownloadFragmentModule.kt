/*
 * Dagger module that supplies WatchingDownloadFragment's DownloadAdapter. The adapter is built on
 * the fragment's WatchingDownloadViewModel with the VIDEO_ROOT video type.
 */
package com.belroro.mvvm.watching.download

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.lists.watching.download.DownloadVideoType
import dagger.Module
import dagger.Provides

@Module
abstract class WatchingDownloadFragmentModule {

    @Module
    companion object {

        @Provides
        fun provideWatchingDownloadAdapter(
            factory: ViewModelFactory,
            watchingDownloadFragment: WatchingDownloadFragment
        ): DownloadAdapter {
            // The provider uses the fragment as owner, so lookups for the same fragment return one
            // shared WatchingDownloadViewModel instance.
            val viewModel = ViewModelProvider(watchingDownloadFragment, factory).get(WatchingDownloadViewModel::class.java)
            return DownloadAdapter(viewModel, DownloadVideoType.VIDEO_ROOT)
        }
    }
}
