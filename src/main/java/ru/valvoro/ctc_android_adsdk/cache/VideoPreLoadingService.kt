/*
 * Holds a CacheDataSource factory and an optional CacheWriter; reading the lateinit factory before
 * assigning it throws.
 */
package ru.valvoro.ctc_android_adsdk.cache

import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter

class VideoPreLoadingService {

    lateinit var dataSourceFactory: CacheDataSource.Factory
    var cacheWriter: CacheWriter? = null
}
