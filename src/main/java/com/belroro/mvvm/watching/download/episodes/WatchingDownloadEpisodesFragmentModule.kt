package com.belroro.mvvm.watching.download.episodes

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.lists.watching.download.DownloadVideoType
import dagger.Module
import dagger.Provides

/**
 * Episodes fragment module
 */
@Module
abstract class WatchingDownloadEpisodesFragmentModule {

    /**
     * Companion
     */
    companion object {

        /**
         * Provide watching download adapter
         */
        @Provides
        fun provideWatchingDownloadAdapter(
            factory: ViewModelFactory, watchingDownloadEpisodesFragment: WatchingDownloadEpisodesFragment
        ): DownloadAdapter = DownloadAdapter(
            ViewModelProvider(watchingDownloadEpisodesFragment, factory)[WatchingDownloadEpisodesViewModel::class.java],
            DownloadVideoType.VIDEO_EPISODES
        )
    }
}
