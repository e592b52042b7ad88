/*
 * Bundles many unrelated deferred callbacks into one Runnable type. The kind field selects a
 * branch in run(), and that branch casts p0, p1 and p2 to the types it needs. All work happens on
 * whichever thread calls run(). A wrong argument class throws ClassCastException at that point,
 * and a null where a non-null cast is used throws NullPointerException. Some branches forward all
 * three arguments to a static helper. Others unpack an owner object and call a listener with a
 * window index, period id and payload, or deliver a result or exception to a sink.
 */
package valvovia

import android.content.Intent
import android.os.Looper
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.video.VideoSink

import com.android.billingclient.api.BillingResult
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.my.tracker.campaign.CampaignService
import com.npaw.analytics.product.experiments.Experiment

import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import androidx.media3.exoplayer.source.LoadEventInfo

// Runs one of several deferred actions, chosen by [kind], on up to three captured arguments.
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
) : Runnable {

    /**
     * This is kind 0; the nullable casts let a null argument pass through to the helper instead of
     * failing here.
     */
    private fun deliverProductInfoReq() {
        com.my.tracker.obfuscated.d.c(p0 as com.my.tracker.obfuscated.d?, p1 as ProductInfoReq?, p2 as ArrayList<*>?)
    }

    private fun deliverProductInfoResult() {
        com.my.tracker.obfuscated.d.b(p0 as com.my.tracker.obfuscated.d?, p1 as ProductInfoResult?, p2 as List<*>?)
    }

    private fun deliverBillingResult() {
        com.my.tracker.obfuscated.m0.a(p0 as com.my.tracker.obfuscated.m0?, p1 as BillingResult?, p2 as List<*>?)
    }

    /**
     * The suppression covers casts to generic types such as Function1 and ArrayList, whose type
     * arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each kind fixes the classes that p0, p1 and p2 must have, so the code that creates the
        // runnable must pair them correctly.
        when (kind) {
            0 -> deliverProductInfoReq()
            1 -> deliverProductInfoResult()
            2 -> deliverBillingResult()
            // Kind 3 reports a prepare error to the ads loader of the callback's media source. The
            // ad is identified by its ad group index and its index within that group, both taken
            // from the period id.
            3 -> {
                val adsCallback = p0 as com.google.android.exoplayer2.source.ads.a
                val periodId = p1 as MediaSource.MediaPeriodId
                val error = p2 as IOException?
                val adsMediaSource = adsCallback.b
                adsMediaSource.adsLoader.handlePrepareError(
                    adsMediaSource, periodId.adGroupIndex, periodId.adIndexInAdGroup, error
                )
            }
            // Kind 4 starts an action mode of type 1 (ActionMode.TYPE_FLOATING) and stores it on
            // the owner. If no mode was started, the session is closed right away.
            4 -> {
                val owner = p0 as ResultOwner
                val listener = p1 as ActionModeListener?
                val session = p2 as ActionModeSession
                val mode = owner.view.startActionMode(ActionModeCallbackWrapper(listener), 1)
                owner.actionMode = mode
                if (mode == null) {
                    session.close()
                }
            }
            // Kind 5 invokes the callback immediately with null when the bridge is ready.
            // Otherwise it queues the callback and evaluates the script, and BridgeValueCallback
            // receives the script's result.
            5 -> {
                val bridge = p0 as WebViewBridge
                val callback = p1 as Function1<Any?, Any?>
                val script = p2 as String?
                val ready = bridge.isReady
                val webView = bridge.webView
                if (ready) {
                    callback.invoke(null)
                } else {
                    bridge.pendingCallbacks.add(callback)
                    // The callback is queued before evaluation, so it is already in
                    // pendingCallbacks when the asynchronous result arrives.
                    webView.evaluateJavascript(script, BridgeValueCallback(0, bridge, callback))
                }
            }
            6 -> AudioRendererEventListener.EventDispatcher.d(
                p0 as AudioRendererEventListener.EventDispatcher?, p1 as Format?, p2 as DecoderReuseEvaluation?
            )
            7 -> CampaignService.a(p0 as CampaignService?, p1 as String?, p2 as com.appsflyer.internal.g?)
            // Kind 8 ends the container's view transition first, so the view is released before
            // the owner's listener hears that the transition has finished.
            8 -> {
                val container = p0 as ViewGroup
                val view = p1 as View?
                val transitionInfo = p2 as ViewTransitionInfo
                container.endViewTransition(view)
                (transitionInfo.owner.listener as TransitionCompletionListener).onTransitionEnd(transitionInfo)
            }
            // Kinds 9 and 11 pass the tracker's window index and period id to the listener,
            // together with the error or the load info.
            9 -> {
                val tracker = p0 as SessionTracker
                val listener = p1 as DownloadListener
                val error = p2 as Exception?
                listener.onDrmSessionManagerError(tracker.windowIndex, tracker.mediaPeriodId, error)
            }
            10 -> DrmSessionEventListener.EventDispatcher.e(
                p0 as DrmSessionEventListener.EventDispatcher?, p1 as DrmSessionEventListener?, p2 as Exception?
            )
            11 -> {
                val tracker = p0 as SessionTracker
                val listener = p1 as DownloadListener
                val loadInfo = p2 as MediaLoadInfo?
                listener.onMediaLoadData(tracker.windowIndex, tracker.mediaPeriodId, loadInfo)
            }
            // Kind 12 uses finally so that taskCallback always gets a null result, even if
            // handleIntent throws; the exception still propagates out of run().
            12 -> {
                val service = p0 as IntentHandlerService
                val intent = p1 as Intent?
                val taskCallback = p2 as TaskCallback
                try {
                    service.handleIntent(intent)
                } finally {
                    taskCallback.setResult(null)
                }
            }
            13 -> Experiment.a(p0 as LinkedHashMap<*, *>?, p1 as Experiment?, p2 as Function1<*, *>?)
            14 -> GaugeManager.a(p0 as GaugeManager?, p1 as String?, p2 as ItemLookup?)
            15 -> L0.a(p0 as L0?, p1 as PluginErrorDetails?, p2 as String?)
            // Kind 16 builds the queue from the builder and passes it to
            // updateMediaPeriodQueueInfo together with a period id that may be null.
            16 -> {
                val player = p0 as com.google.android.exoplayer2.h
                val queueBuilder = p1 as StringListBuilder
                val periodId = p2 as MediaSource.MediaPeriodId?
                player.c.updateMediaPeriodQueueInfo(queueBuilder.build(), periodId)
            }
            17 -> MediaSourceEventListener.EventDispatcher.e(
                p0 as MediaSourceEventListener.EventDispatcher?, p1 as MediaSourceEventListener?, p2 as MediaLoadData?
            )
            // Kinds 18 to 20 treat the Pair as (window index, period id). The first element must
            // be a non-null Int. Only kind 18 casts the second element to non-null, so a null
            // period id throws there.
            18 -> {
                val forwarder = p0 as EventForwarder
                val pair = p1 as Pair<*, *>
                val loadEvent = p2 as LoadEventInfo?
                val eventListener = forwarder.owner.eventListener
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId
                (eventListener as AnalyticsEventCollector).onLoadEvent(windowIndex, periodId, loadEvent)
            }
            19 -> {
                val forwarder = p0 as EventForwarder
                val pair = p1 as Pair<*, *>
                val loadInfo = p2 as MediaLoadInfo?
                val eventListener = forwarder.owner.eventListener
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (eventListener as AnalyticsEventCollector).onMediaLoadData(windowIndex, periodId, loadInfo)
            }
            20 -> {
                val forwarder = p0 as EventForwarder
                val pair = p1 as Pair<*, *>
                val error = p2 as Exception?
                val eventListener = forwarder.owner.eventListener
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (eventListener as AnalyticsEventCollector).onDrmSessionManagerError(windowIndex, periodId, error)
            }
            // Kind 21 unpacks the Pair the same way but casts the period id to
            // MediaSource.MediaPeriodId and calls the owner's listener directly.
            21 -> {
                val forwarder = p0 as DrmEventForwarder
                val pair = p1 as Pair<*, *>
                val error = p2 as Exception?
                forwarder.owner.eventListener.onDrmSessionManagerError(
                    pair.first as Int, pair.second as MediaSource.MediaPeriodId?, error
                )
            }
            // Kind 22 needs a Looper on the running thread; without one, the NullPointerException
            // from myLooper()!! is caught below and delivered through setException.
            22 -> {
                val releaser = p0 as PlayerReleaser
                val resultSink = p1 as ResultSink
                val format = p2 as Format2?
                val sessionManager = releaser.sessionManager
                try {
                    val looper = Looper.myLooper()!!
                    sessionManager.setPlayer(looper, PlayerIdentity.UNSET)
                    sessionManager.prepare()
                    // If a step after prepare fails, this inner catch releases the manager and
                    // rethrows, so the outer catch still reports the failure; on success the
                    // manager stays prepared.
                    try {
                        sessionManager.setMode(2, null)
                        // A null session throws NullPointerException here, which takes the release
                        // path above.
                        val session = sessionManager.acquireSession(releaser.eventDispatcher, format)!!
                        resultSink.setResult(session)
                    } catch (th: Throwable) {
                        sessionManager.release()
                        throw th
                    }
                } catch (th2: Throwable) {
                    resultSink.setException(th2)
                }
            }
            // Kind 23 wraps the frame-processing error in a VideoSinkException carrying the
            // entry's input format; requireNonNull throws if that format is null.
            23 -> {
                val entry = p0 as ListenerEntry
                val listener = p1 as VideoSizeListener
                val error = p2 as VideoFrameProcessingException?
                listener.onError(VideoSink.VideoSinkException(error, Objects.requireNonNull(entry.inputFormat)))
            }
            24 -> (p0 as SurfaceViewBinder).bind(p1 as SurfaceView?, p2 as SurfaceHolderListener?)
            // Kind 25 forwards the transport string and data source, either of which may be null,
            // to the notifier's listener.
            25 -> {
                val notifier = p0 as TransportReadyNotifier
                val transport = p1 as String?
                val dataSource = p2 as RtspDataSource?
                notifier.listener.onTransportReady(transport, dataSource)
            }
            // Kind 26 writes the message bytes to the sender's stream. If the write fails, the
            // listener is told about the failed parts only while the channel is still open.
            26 -> {
                val sender = p0 as MessageSender
                val message = p1 as ByteArray?
                val messageParts = p2 as List<*>?
                try {
                    (sender.outputStream as OutputStream).write(message)
                } catch (e: Exception) {
                    if (!(sender.channel as MessageChannel).closed) {
                        (sender.channel as MessageChannel).messageListener.onSendingFailed(messageParts, e)
                    }
                }
            }
            27 -> ServerSideAdInsertionMediaSource.a(
                p0 as ServerSideAdInsertionMediaSource?, p1 as MediaPeriodGroup?, p2 as Timeline?
            )
            // Kind 28 and every kind not listed (above 28 or negative) each wrap a metric in a new
            // PerfMetric builder and dispatch it with the state. Kind 28 sets a gauge metric and
            // the else branch sets a network request metric.
            28 -> {
                val dispatcher = p0 as MetricDispatcher
                val metric = p1 as GaugeMetric?
                val state = p2 as ItemLookup?
                val builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(metric)
                dispatcher.dispatchLog(builder, state)
            }
            else -> {
                val dispatcher = p0 as MetricDispatcher
                val metric = p1 as NetworkRequestMetric?
                val state = p2 as ItemLookup?
                val builder = PerfMetric.newBuilder()
                builder.setNetworkRequestMetric(metric)
                dispatcher.dispatchLog(builder, state)
            }
        }
    }
}
