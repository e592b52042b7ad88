package valvovia

/**
 * Data container for creative view models, encapsulating the [adView] action and the associated [ad] track.
 */
data class CreativeViewModel(
    val adView: Action,
    val ad: AdTrack,
)
