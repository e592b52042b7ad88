/*
 * Holds visibility flags for three bottom player controls; NONE is the shared instance with all
 * three hidden.
 */
package valvovia

data class PlayerSkinBottomControlsState(
    val isWatchFromBeginningVisible: Boolean,
    val isRecordedBroadcastsVisible: Boolean,
    val isProgramGuideVisible: Boolean,
) {

    companion object {
        val NONE = PlayerSkinBottomControlsState(
            isWatchFromBeginningVisible = false,
            isRecordedBroadcastsVisible = false,
            isProgramGuideVisible = false,
        )
    }
}
