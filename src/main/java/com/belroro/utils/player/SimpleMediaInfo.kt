package com.belroro.utils.player

/**
 *  Простой класс хранения информации, необходимой для запуска плеера с DRM
 */
data class SimpleMediaInfo(
    val manifestUrl: String,
    val licenseUrl: String,
    val licenseKey: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val forceRusSubtitles: Boolean,
    val position: Long,
    val isFromCache: Boolean
) {
    /**
     * An empty companion lets extension functions be declared on SimpleMediaInfo.Companion.
     */
    companion object
}
