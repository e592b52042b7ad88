package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * The player as PlayerAdManagerImpl and its SDK listeners see it: a slot's ads are finished
 * (needTracking says whether an ad was shown), an ad slot covers the content, an ad was prepared,
 * clicked, started or finished, and the player state the listeners read.
 */
internal interface PlayerAdManagerCallbacks {
    val isDestroyed: Boolean

    val videoPlayer: VideoPlayer

    val playerDataSource: PlayerDataSource

    val heartbeatTracker: HeartbeatTracker?

    val adEventsListener: AdEventsListener

    fun onPreRollFinished(needTracking: Boolean)

    fun onCatchupPreRollFinished(needTracking: Boolean)

    fun onMidRollFinished(position: Long?)

    fun onPauseRollFinished(needTracking: Boolean)

    fun onCatchupPauseRollFinished(needTracking: Boolean)

    fun hideContent(showPlayerControls: Boolean)

    fun returnToContent(needToStartContent: Boolean)

    fun sendContentEndEvent()

    fun sendFirstPlayOrAdEvent()

    fun onAdPrepared()

    fun onAdClicked()

    fun onAdStarted()

    fun onAdFinished(adType: AdType)
}
