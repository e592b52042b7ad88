/*
 * Groups the callbacks a player fragment can be given into one immutable value, so a caller passes
 * a single object and names only the listeners it cares about. Being a data class, it supports
 * copy() to swap one listener while keeping the rest, and equality compares every listener
 * reference.
 */
package valvovia

import ru.valvoro.tvis.interfaces.TvisEventsListener
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.ErrorHandler
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.player.listeners.FeedbackUIListener
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener as ValvoroTvPlayerListener
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener.Empty as NoOpValvoroTvPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener as BufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.AdEventsListener.Empty as NoOpAdEventsListener
import ru.welsavia.channelone.tv1player.epg.EpgListener.Empty as NoOpEpgListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener.Empty as NoOpChromeCastStreamListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnFetchAvailableQualitiesListener as FetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.VideoPlayer.OnSubtitlesAvailableListener
import ru.valvoro.ctc_android_adsdk.view.AdSDKVastViewOverlay as VastOverlayView

/**
 * Two kinds of defaults are used: six listeners fall back to their Empty or NoOp objects and are
 * never null, while the other seven default to null, so code reading them must handle absence.
 * vastViewOverlayProducer holds a factory lambda rather than a view, so a VastOverlayView is
 * created only when the lambda is invoked.
 */
data class ValvoroTVPlayerFragmentListeners(
        val valvoroTVPlayerListener: ValvoroTvPlayerListener = NoOpValvoroTvPlayerListener,
        val bufferingPlayerListener: BufferingPlayerListener? = null,
        val adEventsListener: AdEventsListener = NoOpAdEventsListener,
        val tvisEventsListener: TvisEventsListener = NoOpTvisEventsListener,
        val playerStateListener: PlayerStateListener? = null,
        val epgListener: EpgListener = NoOpEpgListener,
        val chromeCastStreamListener: ChromeCastStreamListener = NoOpChromeCastStreamListener,
        val adClickListener: AdClickListener? = null,
        val errorHandler: ErrorHandler? = null,
        val vastViewOverlayProducer: (() -> VastOverlayView)? = null,
        val fetchAvailableQualitiesListener: FetchAvailableQualitiesListener? = null,
        val onSubtitlesAvailableListener: OnSubtitlesAvailableListener? = null,
        val feedbackUIListener: FeedbackUIListener? = null
)
