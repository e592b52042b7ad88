/*
 * Holds one process-wide ExoPlayer SimpleCache, which stays null until something assigns it.
 */
package ru.valvoro.ctc_android_adsdk.cache

import com.google.android.exoplayer2.upstream.cache.SimpleCache

object VideoCache {
    var simpleCache: SimpleCache? = null
}
