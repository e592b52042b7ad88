package ru.welsavia.channelone.tv1player.player

/**
 * The player as RestrictionsResolver sees it: what it plays, and the switch to the restriction
 * replacement and back.
 */
interface RestrictionsListener {
    val state: VideoPlayer.State

    val contentType: VideoPlayer.ContentType

    fun startRestriction()

    fun stopRestriction()
}
