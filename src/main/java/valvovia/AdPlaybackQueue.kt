/*
 * Turns a list of ad configs into a queue of playable items and runs playback over it. The init
 * block subscribes to the flows of the shared request queue and the pending, ready and failed
 * states. It then wraps each recognised config in an AdRequester wired to those same four objects
 * and queues it; configs of any other kind are dropped. Every later method works on the current
 * item of adQueue: starting it, playing it under a time limit, moving to the next requester or
 * item, or reporting a slot too short for the ad.
 */
package valvovia

import android.view.ViewGroup
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import ru.valvoro.models.ErrorTracking
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings

class AdPlaybackQueue(
    adConfigs: ArrayList<AdConfig>,
    val container: ViewGroup,
    val listener: AdListener,
    val scopeHolder: ScopeHolder,
    val config: AdConfig2,
    val enabled: Boolean,
    val adPolicy: LoadPolicy,
    val loadMode: LoadMode,
    val timeoutMs: Long?,
    val keyMap: LinkedHashMap<*, *>,
    val valueMap: LinkedHashMap<*, *>,
    fallbackAdContext: AdContext,
    secondsWatched: Long?,
    price: Long?,
    val intervalMs: Long,
    val maxCount: Int?,
    val extras: List<*>
) {

    val scope = gbi.l(yfa.f() + kv8.a)

    val requestQueue = RequestQueue()
    val pendingState = ActionLauncher(1)

    val readyState = AdSubscriptions(2)

    val failedState = ActionLauncher(0)

    val events = EventBus()

    val adQueue: TypedHolder

    /**
     * The four subscriptions are registered before any requester is created below, so they are
     * already active when the requesters are built with these same objects.
     */
    init {
        dv2.Q(ge6(pendingState.flow, QueueFlowAction(this, null, 0), 2), scope)
        dv2.Q(ge6(requestQueue.flow, QueueFlowAction(this, null, 1), 2), scope)
        dv2.Q(ge6(readyState.flow as dvb, SharedSuspendAction(this, null, 25), 2), scope)
        dv2.Q(ge6(failedState.flow, QueueFlowAction(this, null, 2), 2), scope)

        // Stored on AdSettings itself rather than on this instance.
        AdSettings.secondsWatched = secondsWatched
        val httpClient: OkHttpClient = HttpClients.client
        val valueHolder = ValueHolder(23, false)
        // A null price leaves the holder empty, while price 150 becomes AtomicLong(150); request
        // and loaded requesters share this holder, but link requesters get null.
        valueHolder.value = price?.let { AtomicLong(it) }

        val queueItems = LinkedList<AdQueueItem>()
        for (adConfig in adConfigs) {
            // The shared counter is bumped for every config, recognised or not, and read after the
            // bump: starting from 4 with configs [request, unknown, loaded], the queued items
            // carry 5 and 7.
            val counter = AdCounter.counter
            counter.incrementAndGet()
            if (adConfig is RequestAdConfig) {
                val requester = AdRequester(
                    requestQueue,
                    pendingState,
                    readyState,
                    failedState,
                    QueueCallback(this, 0),
                    QueueCallback(this, 1),
                    adConfig.onEvent,
                    WrapperSource(adConfig.wrapperUrl, adConfig.wrapperParams),
                    enabled,
                    adConfig.muted,
                    adConfig.preload,
                    adConfig.onError,
                    adConfig.onClick,
                    keyMap,
                    valueMap,
                    adConfig.skippable,
                    adConfig.settings,
                    adConfig.maxDuration,
                    extras,
                    valueHolder,
                    adConfig.label,
                    adConfig.description,
                    -520063040,
                    1
                )
                // Placeholders in the url are filled from both parameter maps
                val url = MacroReplacer.applyValues(MacroReplacer.applyKeys(adConfig.url, keyMap), valueMap)
                // The item stores the expanded url, not adConfig.url.
                queueItems.add(AdQueueItem(requester, url, intervalMs, counter.get(), extras))
            } else if (adConfig is LinkAdConfig) {
                val requester = AdRequester(
                    requestQueue,
                    pendingState,
                    readyState,
                    failedState,
                    QueueCallback(this, 2),
                    QueueCallback(this, 3),
                    null, null, false, false, false, null, null, null, null, false,
                    null, null, null, null, null, null,
                    -64,
                    7
                )
                // Unlike request items, the url is queued unexpanded, with keyMap passed alongside
                // it.
                queueItems.add(AdQueueItem(requester, adConfig.url, adConfig.payload, keyMap, intervalMs, counter.get()))
            } else if (adConfig is LoadedAdConfig) {
                val requester = AdRequester(
                    requestQueue,
                    pendingState,
                    readyState,
                    failedState,
                    QueueCallback(this, 4),
                    QueueCallback(this, 5),
                    null, null, enabled, false, false, null, null, null, null, false,
                    null, null, null, valueHolder, adConfig.label, null,
                    268369856,
                    4
                )
                // An already loaded ad is queued as the ad object itself instead of a url.
                queueItems.add(AdQueueItem(requester, adConfig.ad, intervalMs, counter.get()))
            }
        }
        // Items keep the order of adConfigs, minus the skipped configs.
        adQueue = TypedHolder(11, queueItems)
    }

    val lazyTracker = ob8.b(QueueCallback(this, 6))

    /**
     * failed becomes true only when a current item exists and its play() returns false, so an
     * empty queue launches PlayerScopeAction with failed false. Any exception, including a play()
     * result that is not a Boolean, is printed and swallowed.
     */
    suspend fun startCurrent() {
        try {
            val current = adQueue.current()
            val holder = scopeHolder
            var failed = false
            if (current != null) {
                if (!(current.play() as Boolean)) {
                    failed = true
                }
            }
            val playerScope = holder.playerScope
            zb0.t(playerScope, playerScope.coroutineContext, null, PlayerScopeAction(playerScope, failed, null), 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only PER_QUEUE and PER_REQUEST do anything, and both need timeoutMs to be non-null or the !!
     * throws. PER_QUEUE times QueuePlaybackAction for the index, while PER_REQUEST times
     * RequestPlaybackAction for the given requester.
     */
    suspend fun playWithTimeout(durationMs: Long, requester: AdRequest?, index: Int) {
        val mode = loadMode
        if (mode == QueueLoadMode.PER_QUEUE) {
            val result = gga.Q(timeoutMs!!, QueuePlaybackAction(this, durationMs, index, null)) as Unit?
            if (result != null) {
                return
            }
            // Timed out: hand the current ad to the listener
            deliverCurrentAd()
            zb0.a0(kv8.a, QueueMainAction(this, null, 0))
        } else if (mode == QueueLoadMode.PER_REQUEST) {
            val result = gga.Q(timeoutMs!!, RequestPlaybackAction(requester, this, durationMs, index, null)) as Unit?
            if (result != null) {
                return
            }
            // Timed out: hand the current ad to the listener
            deliverCurrentAd()
            zb0.a0(kv8.a, QueueMainAction(this, null, 1))
        }
    }

    /**
     * Does nothing when the queue has no current item or that item returns no loaded ad.
     */
    suspend fun deliverCurrentAd() {
        val current = adQueue.current() ?: return
        val ad = current.loadAd() as LoadedAd?
        if (ad != null) {
            listener.onAdLoaded(ad)
        }
    }

    /**
     * With requesters [a, b, c], passing b starts c and returns. Passing c, or a requester not in
     * the list, falls through to the next queued item.
     */
    suspend fun playNext(requester: AdRequest?) {
        try {
            val current = adQueue.current() ?: return
            val requesters = current.requesters() as List<*>? ?: return
            val index = requesters.indexOf(requester)
            if (index != -1 && index != requesters.size - 1) {
                (requesters.getOrNull(index + 1) as AdRequest?)?.start()
                return
            }
            // No further requester in this item: move on to the next queued item
            val next = (adQueue.items as LinkedList<*>).getOrNull(1) as AdQueueItem? ?: return
            next.prepare()
            ((next.requesters() as List<*>).firstOrNull() as AdRequest?)?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The error is tracked on the requester even when the queue is empty, but it is only emitted
     * on requestQueue when the current item has a loaded ad.
     */
    suspend fun onNotEnoughTime(requester: AdRequest?) {
        val error = ErrorTracking.NotEnoughTimeInAdSlot()
        requester?.trackError(error)
        val current = adQueue.current() ?: return
        val ad = current.loadAd() as LoadedAd?
        if (ad != null) {
            requestQueue.emit(AdErrorEvent(ad, error))
        }
    }
}
