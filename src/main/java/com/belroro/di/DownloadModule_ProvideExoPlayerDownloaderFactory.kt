/*
 * Holds the static provideExoPlayerDownloader entry point, which takes the DownloadManager from a
 * given DownloadHelper through a DownloadModule instance.
 */
package com.belroro.di

import androidx.media3.exoplayer.offline.DownloadManager
import com.belroro.utils.DownloadHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DownloadModule_ProvideExoPlayerDownloaderFactory : Factory<DownloadManager> {
  override fun get(): DownloadManager = throw NullPointerException()

  companion object {
    // If the helper yields a null DownloadManager, checkNotNullFromProvides throws a
    // NullPointerException here.
    @JvmStatic
    fun provideExoPlayerDownloader(instance: DownloadModule, helper: DownloadHelper):
        DownloadManager =
        Preconditions.checkNotNullFromProvides(instance.provideExoPlayerDownloader(helper))
  }
}
