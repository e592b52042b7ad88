package valvovia

import ru.valvoro.tvis.interfaces.TvisEventsListener
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.ErrorHandler
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.player.AdEventsListener
import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.player.listeners.FeedbackUIListener

/**
 * Callbacks for the player fragment. Listeners with a NoOp default are never null and can be
 * called directly; the nullable ones default to null, so Kotlin requires a null check before use.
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
