/*
 * Carries the trailers screen's state: the trailer list, flags for volume, playback, fullscreen,
 * loading, auto-play and proxy, and an optional screen result.
 */
package valvovia

data class CatalogueTrailersScreenState(
    val trailers: List<Any?>,
    val isVolumeMuted: Boolean,
    val isPlaying: Boolean,
    val isFullscreen: Boolean,
    val isLoading: Boolean,
    val isAutoPlay: Boolean,
    val screenResult: com.belroro.compose.trailers.fullscreen.TrailersScreenResult?,
    val isProxy: Boolean,
)
