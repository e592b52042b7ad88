package com.belroro.utils

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Data source factory for short promo videos: reads through the app's media cache and falls back
 * to the network.
 */
class SimpleCacheHelper @Inject constructor(
    @ApplicationContext context: Context,
    downloadHelper: DownloadHelper
) {
    val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(downloadHelper.simpleCache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
}
