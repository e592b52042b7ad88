/*
 * Plays one inroll ad inside a FrameLayout inflated with a player view and an ad view, and
 * publishes progress through the state StateFlow. loadAd must run first: it takes the next Inroll
 * from the ad break's queue, wires a listener that turns completion and errors into state changes,
 * prepares the ad on a PlayerHolder and sets playRequested. waitForPlayback then either starts the
 * ad at once or suspends until playRequested becomes true. Coroutines launched from this view run
 * on Main under a SupervisorJob, so one failing child does not cancel the others, and release
 * frees every player the holder keeps.
 */
package valvovia

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.belroro.R
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.video.playback.model.VideoAd
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.valvoro.models.ErrorTracking
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings

class InstreamAdPlayerView(
    context: Context
) : FrameLayout(context, null, 0), AdView, CoroutineScope {

    companion object {
        const val STATE_IDLE = 0
    }

    private var playerHolder: PlayerHolder? = null
    /**
     * Starts as VideoStarted, so collectors read that value even before any ad is loaded.
     */
    private val adState = MutableStateFlow<AdPlayEvent>(AdPlayEvent.VideoStarted)
    /**
     * Gate between loadAd and waitForPlayback. It is set true on both the success path and the
     * empty-queue path, so a suspended waiter resumes in either case.
     */
    private val playRequested = MutableStateFlow(false)
    private var currentAdConfig: AdConfig? = null
    private var adBreakPosition: Int = 0
    private var inrollAd: Inroll? = null

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override val state: StateFlow<AdPlayEvent> = adState.asStateFlow()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_yandex_instream_v, this, true)
        isFocusable = false
    }

    override suspend fun loadAd(adBreak: Any?, adConfig: AdSettings?, adBreakPosition: Int) {
        this.currentAdConfig = adConfig as AdConfig?
        this.adBreakPosition = adBreakPosition

        // poll removes the ad from the queue, so each load consumes one ad. A null break, null
        // queue or empty queue all give null here.
        val ad = (adBreak as AdBreakDataWrapper?)?.queue?.poll() as Inroll?
        inrollAd = ad
        if (ad == null) {
            playRequested.value = true
            adState.value = AdPlayEvent.InitError(false)
            return
        }

        // These playback callbacks do nothing. Only the inroll listener below changes adState.
        ad.setVideoAdPlaybackListener(object : VideoAdPlaybackListener {
            override fun onAdBreakStarted(adInfo: VideoAdInfo) {}
            override fun onAdBreakEnded(adInfo: VideoAdInfo) {}
            override fun onAdPlaybackStarted(adInfo: VideoAdInfo) {}
            override fun onAdPlaybackEnded(adInfo: VideoAdInfo) {}

            override fun onAdError(adInfo: VideoAdInfo, error: VideoAdError) {
            }
        })
        inrollAd?.setListener(object : InrollViewListener {
            override fun onComplete() {
                adState.value = AdPlayEvent.VideoCompleted
            }
            override fun onInrollError(error: InrollError) {
                adState.value = AdPlayEvent.Error()
            }

            override fun onVastClick(action: Action) {}
        })

        val playerView: PlayerView = findViewById(R.id.exo_player_view)

        val holder = PlayerHolder(playerView)
        playerHolder = holder
        // loadAd suspends until the cover image has been set on the IO dispatcher, so prepare and
        // the playRequested flag only follow after that.
        withContext(Dispatchers.IO) {
            setCoverImage(adConfig, previewFill = false)
        }
        inrollAd?.prepare(holder)
        playRequested.value = true
    }


    override suspend fun waitForPlayback(adSerial: Long, timeout: Int) {
        // Once loading has finished, the state is reset to VideoStarted and the ad plays in the
        // instream ad view. With no ad, InitError is reported instead.
        if (playRequested.value) {
            adState.value = AdPlayEvent.VideoStarted
            val inroll = inrollAd
            if (inroll != null) {
                val inrollVideoView: InstreamAdView = findViewById(R.id.instream_ad_view)
                inroll.play(inrollVideoView)
            } else {
                adState.value = AdPlayEvent.InitError(false)
            }
        } else {
            // Waits until playback has been requested.
            playRequested.first { it }

            // Runs only after some load has set playRequested to true. It then continues with this
            // view and the given serial.
            continuePlayback(this, adSerial)
        }
    }

    override suspend fun getLoadingState(): Int {
        // Starts at STATE_IDLE and is filled on Main by fillLoadingState. If that call leaves it
        // unchanged, IDLE is returned.
        val result = IntHolder(STATE_IDLE)
        withContext(Dispatchers.Main) {
            fillLoadingState(result, this@InstreamAdPlayerView)
        }
        return result.value
    }

    override suspend fun resumeAd(): Any {
        return ""
    }

    override suspend fun pauseAd() {
        inrollAd?.pause()
        // notifyPaused runs in a new coroutine in this view's scope, so pauseAd returns without
        // waiting for it.
        launch {
            notifyPaused()
        }
    }

    override suspend fun skipAd(): Any {
        return ""
    }

    override suspend fun getPlaybackStatus(): Any? = kotlin.collections.a.c(this)

    override suspend fun stopAd(): Any {
        return ""
    }

    override suspend fun muteAd(): Any {
        return ""
    }

    override suspend fun unmuteAd(): Any {
        return ""
    }

    override suspend fun closeAd() {
    }

    override suspend fun getAdDuration(): Any? {
        return null
    }

    override fun trackError(error: ErrorTracking) {

    }

    fun toAdModel(ad: VideoAd?): AdModel {
        // Without an ad, only the post id and the break position are filled in.
        if (ad == null) {
            return AdModel(
                postId = AdSequence.counter.get(),
                adBreakPosition = adBreakPosition
            )
        }

        // Pod flags come from adsCount alone. For example, adsCount 3 gives first true and last
        // false, while adsCount 0 gives last true and first false.
        return AdModel(
            id = ad.adInfo.adId,
            creativeId = ad.adInfo.bannerId,
            title = ad.info,

            campaignUrl = ad.mediaFile.url,
            mediaType = ad.mediaFile.mediaType,

            last = ad.adPodInfo.adsCount == 0,
            first = ad.adPodInfo.adsCount > 1,

            postId = AdSequence.counter.get(),
            adBreakPosition = adBreakPosition,
            advertiser = ad.adInfo.advertiserInfo
        )
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val conf = currentAdConfig
        // Key presses go to the ad config's key event dispatcher before the default handling. The
        // stored config must be a PlayerAdConfig, or the cast throws.
        if (conf != null) {
            (conf as PlayerAdConfig).keyEvents?.dispatch(AdKeyEvent(keyCode, event))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun release() {
        val holder = playerHolder
        if (holder != null) {
            // Every player in the holder's map is released, and then activePlayer is cleared so
            // the holder no longer points at a released player.
            for (entry in (holder.players as LinkedHashMap<*, *>).values) {
                (entry as PlayerEntry).player.release()
            }
            holder.activePlayer = null
        }
    }
}
