/*
 * Hosts an NskAds player inside a RelativeLayout and adapts it to the Action contract. bindAds
 * wires the SDK's event and monitoring listeners to this view and adds the SDK's view. It then
 * starts a preparation coroutine on the IO dispatcher and loads the configuration. Window
 * visibility and focus changes forward pause and resume to the SDK, and a shared paused flag keeps
 * the two handlers from duplicating calls. Playback progress is exposed through two state flows:
 * state carries play events, and playing gates duration tracking. release tears the player down
 * and cancels outstanding coroutines.
 */
package valvovia

import nsk.ads.sdk.library.networking.CoroutineTask
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.belroro.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.library.configurator.data.MonitoringParams
import ru.valvoro.models.ErrorTracking

@SuppressLint("ViewConstructor")
class NskAdView(context: Context) : RelativeLayout(context, null, 0), Action, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed child from cancelling the others. Because release cancels
     * only the children, the scope itself stays usable.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    lateinit var nskAdSettings: AdSource
    var nskAds: NskAds? = null
    var isLoaded = false
    var position = 0

    var monitoringParams: MonitoringParams? = null
    var paused = false

    /**
     * Starts at Idle; it is writable from outside, and state is its read-only view.
     */
    val _adPlayEvent = MutableStateFlow<AdPlayEvent>(AdPlayEvent.Idle)
    override val state: StateFlow<AdPlayEvent> = _adPlayEvent.asStateFlow()

    val playing = MutableStateFlow<Boolean>(false)

    init {
        val l = LayoutInflater.from(context)
        l.inflate(R.layout.view_nsk, this, true)
        isFocusable = false
    }

    override suspend fun bindAds(data: Any, listener: AdSettingsHolder, position: Int) {
        // The cast throws if data is not a DataWrapper, before any field is assigned.
        data as DataWrapper
        nskAdSettings = data.nskSettings
        nskAds = data.nskAds
        this.position = position
        nskAds?.setNskAdsExtendedListener(NskAdsEventsHandler(this, listener))
        nskAds?.setNskMonitoringListener(AdPolicyState(position, this, listener))
        addView(nskAds?.initializationsAdsLogic(context))
        // The preparation coroutine is launched before the configuration load starts, so it is
        // already scheduled when loading begins.
        launch(Dispatchers.IO, block = NskAdPrepareCoroutine(listener, this))
        nskAds?.loadConfiguration(nskAdSettings.configuration)
    }

    override suspend fun releaseSuspend() {
        release()
    }

    override fun onError(tracking: ErrorTracking) {
    }

    override suspend fun onComplete() {
    }

    override suspend fun trackPlayDuration(duration: Long, break_: Int) {
        if (playing.value) {
            Log.i("NSK", "Duration on play: $duration")
            withContext(Dispatchers.Main, CoroutineTask(this, null, 19))
        } else {
            // Wait until playback starts, then track again.
            playing.first { it == true }
            trackPlayDuration(duration, 0)
        }
    }

    override suspend fun getFallback(): Any? = null

    override suspend fun getDefaultIndex(): Int = -1

    override suspend fun getDefaultString(): String = ""

    /**
     * These monitoring getters return an empty string until monitoringParams is set.
     */
    override suspend fun getAdCreativeBannerId(): String = monitoringParams?.adCreativeBannerId ?: ""

    /**
     * Returns a single-element list holding this view.
     */
    override suspend fun getSelfRef(): Any = listOf(this)

    override suspend fun getVastUrl(): String = monitoringParams?.vastUrl ?: ""

    override suspend fun getCreativeSrcType(): String = monitoringParams?.creativeSrcType ?: ""

    override suspend fun getCreativeSrcUrl(): String = monitoringParams?.creativeSrcUrl ?: ""

    /**
     * A null argument yields an AdData with null creative fields. versionCode is read from the
     * shared counter at call time.
     */
    fun createRequest(monitoringParams: MonitoringParams?): AdData = AdData(
        adCreativeVastUrl = monitoringParams?.vastUrl,
        adCreativeSrcUrl = monitoringParams?.creativeSrcUrl,
        adCreativeSrcType = monitoringParams?.creativeSrcType,
        adCreativeBannerId = monitoringParams?.adCreativeBannerId,
        action = null,
        id = position,
        versionCode = AdIdGenerator.counter.get(),
    )

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The paused flag makes each transition call the SDK once. For example, hiding the window
        // pauses once, and a later loss of focus does not pause again.
        val p = paused
        if (visibility == View.VISIBLE) {
            if (p) {
                nskAds?.onResume()
                Log.i("NSK", "onResume")
                paused = false
            }
        } else {
            if (!p) {
                paused = true
                nskAds?.onPause()
                Log.i("NSK", "onPause")
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Focus changes are ignored unless this view itself is VISIBLE.
        if (this.getVisibility() == View.VISIBLE) {
            val p = paused
            if (hasWindowFocus) {
                if (p) {
                    nskAds?.onResume()
                    Log.i("NSK", "onResume")
                    paused = false
                }
            } else {
                if (!p) {
                    paused = true
                    nskAds?.onPause()
                    Log.i("NSK", "onPause")
                }
            }
        }
    }

    override fun release() {
        // Views are removed before the SDK is released. After nskAds is cleared, the safe calls
        // elsewhere in this class do nothing.
        removeAllViews()
        Log.i("NSK", "unregisterSdk")
        nskAds?.forceRelease()
        nskAds = null
        coroutineContext.cancelChildren()
    }
}
