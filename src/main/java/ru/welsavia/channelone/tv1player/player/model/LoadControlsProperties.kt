/*
 * Groups four integer buffer durations in milliseconds, and its empty companion allows companion
 * extensions.
 */
package ru.welsavia.channelone.tv1player.player.model

data class LoadControlsProperties(
    public val minBufferMs: Int,
    public val maxBufferMs: Int,

    public val bufferForPlaybackMs: Int,

    public val bufferForPlaybackAfterRebufferMs: Int
) {
    companion object
}
