/*
 * Holds the player's current content mode behind synchronized accessors and keeps the mode it
 * replaced. contentType maps the current mode to a player content type, and each playing mode
 * starts in the PREPARING state.
 */
package ru.welsavia.channelone.tv1player.ui

class ContentModeManager {

    var previousMode: ContentMode = ContentMode.Idle

    // Setting a new mode remembers the replaced one in previousMode
    @get:Synchronized @set:Synchronized var currentMode: ContentMode = ContentMode.Idle
        set(value) {
            previousMode = field
            field = value
        }

    /** The content type of the current mode, see toContentType. */
    val contentType: VideoPlayer.ContentType
        get() = toContentType(this)

    companion object {
        // Reads currentMode once through its synchronized getter, so one call maps a single mode.
        // Idle yields NULL, which carries no state.
        fun toContentType(manager: ContentModeManager): VideoPlayer.ContentType {
            return when (val mode = manager.currentMode) {
                is ContentMode.Live -> VideoPlayer.ContentType.MAIN(VideoPlayer.State.PREPARING)
                is ContentMode.Vod -> VideoPlayer.ContentType.VOD(VideoPlayer.State.PREPARING)
                is ContentMode.Dvr -> VideoPlayer.ContentType.DVR(VideoPlayer.State.PREPARING)
                is ContentMode.Idle -> VideoPlayer.ContentType.NULL()
            }
        }
    }
}
