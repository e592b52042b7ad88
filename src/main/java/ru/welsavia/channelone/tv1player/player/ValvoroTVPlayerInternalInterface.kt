/*
 * Declares a single entry point for loading a source, where autoplay defaults to off and the
 * source to null.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.SourceInfo

interface ValvoroTVPlayerInternalInterface {
    fun setSource(
        isReset: Boolean,
        isRestart: Boolean,
        isAutoPlay: Boolean = false,
        sourceInfo: SourceInfo? = null,
    )
}
