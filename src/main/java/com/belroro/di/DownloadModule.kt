/*
 * Exposes the media3 DownloadManager owned by DownloadHelper as an app-wide singleton, so classes
 * can inject it directly rather than through the helper.
 */
package com.belroro.di

import androidx.media3.exoplayer.offline.DownloadManager
import com.belroro.utils.DownloadHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
class DownloadModule {
    @Provides
    @Singleton
    fun provideExoPlayerDownloader(helper: DownloadHelper): DownloadManager {
        return helper.downloadManager
    }
}
