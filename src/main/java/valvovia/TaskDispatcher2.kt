/*
 * Runs one of thirty callbacks on whatever executor or handler the instance is posted to. The
 * integer type chosen at construction selects the branch, and the two untyped values are cast to
 * what that branch expects. Most branches make one call. Some forward video frame errors or sizes
 * to a holder, and some feed a task callback with a result or an exception. One places a timeline
 * preview, one restores a button's layout, and a long branch handles one RTSP message from the
 * server. Instances share no state; run() reads only the three fields captured at construction.
 */
package valvovia

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlUtil
import androidx.media3.ui.PlayerView
import com.belroro.R
import com.appsflyer.huawei_referrer.HuaweiReferrer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.source.rtsp.RtspHeaders
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.l.G
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import androidx.media3.common.C

/**
 * type selects the branch in run(), and first and second are cast there without checks. Nullable
 * casts such as "as Typeface?" let null through. Non-null casts such as "as FrameProcessorHolder"
 * throw on null or on a value of the wrong class, and that exception leaves run(). Any type
 * outside 0 to 28, including negative values, falls to the last branch, which casts the pair as a
 * spherical surface view and a surface texture.
 */
class TaskDispatcher2(val type: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Sends the error to every listener holder in the renderer's copy-on-write set, each on its
     * own executor, wrapped in a ListenerEventTask of type 23. The loop walks a snapshot, so
     * holders added or removed meanwhile don't disturb it. A null exception is passed on as it is.
     */
    private fun notifyFrameProcessingError() {
        val callback = first as FrameProcessingCallback
        val exception = second as VideoFrameProcessingException?
        @Suppress("UNCHECKED_CAST")
        for (holder in (callback.pipeline as FrameProcessingPipeline).renderer.listeners as CopyOnWriteArraySet<ListenerHolder>) {
            val listener = holder.listener
            holder.executor.execute(ListenerEventTask(23, holder, listener, exception))
        }
    }

    /**
     * Every branch returns nothing. Branch 5 always ends by throwing, and branch 25 may throw from
     * its checks.
     */
    override fun run() {
        when (type) {
            // Branches 0 and 1 wrap an interruption or a GL failure in a
            // VideoFrameProcessingException with C.TIME_UNSET as its time before reporting it.
            // Branch 2 reports an exception that is already wrapped, unchanged.
            0 -> {
                val holder = first as FrameProcessorHolder
                val e = second as InterruptedException?

                holder.playerHolder.reportFrameError(VideoFrameProcessingException.a(e, C.TIME_UNSET))
            }
            1 -> {
                val holder = first as FrameProcessorHolder
                val e = second as GlUtil.GlException?

                holder.playerHolder.reportFrameError(VideoFrameProcessingException.a(e, C.TIME_UNSET))
            }
            2 -> {
                val holder = first as FrameProcessorHolder
                val e = second as VideoFrameProcessingException?

                holder.playerHolder.reportFrameError(e)
            }
            3 -> {
                val holder = first as FrameProcessorHolder
                val event = second as FrameSize

                // Width and height are read here, and the size change is posted to the pipeline's
                // callback executor, so listeners receive it on that executor and not on this
                // thread.
                val callback = holder.playerHolder
                val width = event.width
                val height = event.height
                (callback.pipeline as FrameProcessingPipeline).callbackExecutor.execute(
                    FrameSizeChangedTask(callback, width, height)
                )
            }
            4 -> {
                val messaging = first as FirebaseMessaging
                val taskCallback = second as TaskCallback

                // Only an Exception is caught, not an Error. If onSuccess itself throws an
                // Exception, onFailure is then called with it, so both callbacks can run for one
                // fetch. Branch 9 follows the same pattern with fetchToken().
                try {
                    taskCallback.onSuccess(messaging.a())
                } catch (e: Exception) {
                    taskCallback.onFailure(e)
                }
            }
            5 -> {
                val fragmentName = first as String
                val strictModePolicyViolation = second as Violation

                // Logs the violation under the FragmentStrictMode tag with the fragment name
                // before the throw below.
                io.sentry.config.a.q(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $fragmentName",
                    strictModePolicyViolation
                )
                // The rethrow happens on whatever thread runs this task, so that thread's caller
                // sees the violation as an uncaught exception.
                throw strictModePolicyViolation
            }
            // Forwards both values, cast to nullable types so null passes the cast, to a static
            // helper on the value's class. Branches 8, 11, 14, 15, 19, 27 and the final else
            // branch do the same.
            6 -> G.b(first as WebView?, second as G?)
            7 -> {
                val sessionHolder = first as SessionHolder
                val mediaRequest = second as MediaRequest

                val sessionManager = sessionHolder.sessionManagerRef
                val uri = mediaRequest.uri
                // Looks the request's URI up in the manager's cache. A miss does nothing, and a
                // hit calls notifyUpdate with that URI and true. A cached value of another class
                // makes the cast throw.
                val callback = (sessionManager.manager as SessionManager).state.cache.get(uri) as PlaylistCallback?
                if (callback != null) {
                    callback.notifyUpdate(uri, true)
                }
            }
            8 -> HuaweiReferrer.a(first as HuaweiReferrer?, second as Context?)
            9 -> {
                val tokenProvider = first as TokenProvider
                val taskCompletionSource = second as TaskCallback

                try {
                    taskCompletionSource.onSuccess(tokenProvider.fetchToken())
                } catch (e: Exception) {
                    taskCompletionSource.onFailure(e)
                }
            }
            10 -> {
                val service = first as JobInfoSchedulerService
                val jobParameters = second as JobParameters

                // Passes false as the reschedule flag of JobService.jobFinished, so the system
                // does not reschedule the job for these parameters.
                service.jobFinished(jobParameters, false)
            }
            11 -> L0.a(first as L0?, second as PluginErrorDetails?)
            12 -> {
                val controls = first as LiveStreamControlsView
                val preview = second as TextView

                // Places the preview above the seek bar's progress position, kept inside this view.
                if (controls.width != 0) {
                    // Together with the width check above, placement waits until the controls, D
                    // and the preview have all been measured with non-zero widths and D's max is
                    // positive, which also keeps the division by max from being a division by
                    // zero.
                    if (controls.D.width != 0 && preview.width != 0) {
                        if (controls.D.max > 0) {
                            val controlsLocation = IntArray(2)
                            val seekBarLocation = IntArray(2)
                            controls.getLocationOnScreen(controlsLocation)
                            controls.D.getLocationOnScreen(seekBarLocation)
                            // The offsets are D's position relative to this view, taken from
                            // on-screen positions, so the results are in this view's own
                            // coordinates however deeply D is nested.
                            val offsetX = seekBarLocation[0] - controlsLocation[0]
                            val offsetY = seekBarLocation[1] - controlsLocation[1]
                            val trackStart = controls.D.paddingLeft + offsetX
                            val trackWidth = controls.D.width - controls.D.paddingLeft - controls.D.paddingRight
                            val progress = controls.D.progress.toFloat()
                            // Centers the preview on the progress point of the track between D's
                            // paddings. Example: D sits 20 px right of and 100 px below this
                            // view's origin, is 300 px wide with 10 px padding on each side, and
                            // shows progress 50 of max 100. Then trackStart = 30 and trackWidth =
                            // 280, so with a 60 px preview previewX = 140 + 30 - 30 = 140. In a
                            // 400 px view maxX = 340, so x stays 140. With a 40 px tall preview
                            // and an 8 px gap, y = 100 - 40 - 8 = 52.
                            val previewX = trackWidth * (progress / controls.D.max) + trackStart - preview.width / 2.0f
                            val availableWidth = (controls.width - preview.width).toFloat()
                            // A preview wider than this view makes availableWidth negative. maxX
                            // then becomes 0 and the preview is pinned to the left edge.
                            val maxX = if (availableWidth < 0.0f) 0.0f else availableWidth
                            val gap = controls.resources.getDimension(R.dimen.player_skin_timeline_preview_gap)
                            preview.x = RangeUtils.clamp(previewX, 0.0f, maxX)
                            val previewY = offsetY - preview.height - gap
                            // y is clamped only from below. When there is too little room above D,
                            // the preview sits at 0 and may cover part of D.
                            preview.y = if (!(previewY < 0.0f)) previewY else 0.0f
                        }
                    }
                }
            }
            13 -> {
                val button = first as MaterialButton
                val runnable = second as Runnable

                // The runnable runs first. Then, if D is non-null, it becomes the button's layout
                // params, D is cleared and A is reset. requestLayout is called in both cases.
                runnable.run()
                val params = button.D
                if (params != null) {
                    button.layoutParams = params
                    button.D = null
                    button.A = -2.1474836E9f
                }
                button.requestLayout()
            }
            14 -> NetworkTypeObserver.a(first as NetworkTypeObserver?, second as NetworkTypeObserver.Listener?)
            15 -> OfflineLicenseHelper.d(first as OfflineLicenseHelper?, second as ResultCallback?)
            16 -> {
                val releaser = first as PlayerReleaser
                val fetchCallback = second as ResultCallback
                try {
                    // If release or onResult throws any Throwable, including an Error, onError
                    // receives it, so onError can follow an onResult that already ran.
                    releaser.player.release()
                    fetchCallback.onResult(null)
                } catch (e: Throwable) {
                    fetchCallback.onError(e)
                }
            }
            17 -> {
                val token = first as ConfigToken
                val configResult = second as ConfigResult?

                token.onConfigResult(configResult, Unit)
            }
            18 -> {
                val sizeListener = first as VideoSizeListener
                val videoSize = second as VideoSize3?
                sizeListener.onVideoSizeChanged(videoSize)
            }
            19 -> {
                val styledPlayerView = first as PlayerView?
                val bitmap = second as Bitmap?

                PlayerView.a(styledPlayerView, bitmap)
            }
            20 -> {
                val tracker = first as ExecutionTracker
                val executionKey = second as ExecutionKey?

                synchronized(tracker.lock) {
                    @Suppress("UNCHECKED_CAST")
                    for (observer in tracker.observers as ArrayList<ExecutionObserver>) {
                        observer.onEvent(executionKey, false)
                    }
                }
            }
            21 -> {
                val period = first as com.google.android.exoplayer2.source.o
                val seekMap = second as SeekMap
                // The seek map is kept only when s is null. Otherwise an unseekable map with
                // unknown duration replaces it, while A below still takes the original map's
                // duration.
                period.z = if (period.s == null) seekMap else SeekMap.Unseekable(C.TIME_UNSET)
                period.A = seekMap.durationUs
                // The source counts as live only when G is false and the duration is C.TIME_UNSET.
                // A map with a known 10 s duration gives B = false and C = 1. An unknown duration
                // with G false gives true and 7.
                val isLive = !period.G && seekMap.durationUs == C.TIME_UNSET
                period.B = isLive
                period.C = if (isLive) 7 else 1
                // h learns the new duration, seekability and live flag before e runs, and e runs
                // only while w is false.
                period.h.onSourceInfoRefreshed(period.A, seekMap.isSeekable, period.B)

                if (!period.w) {
                    period.e()
                }
            }
            22 -> {
                val holder = first as ConnectionHolder
                val countDownLatch = second as CountDownLatch
                try {
                    val transport = holder.transport
                    val priority = TaskPriority.HIGHEST
                    val context = (transport.deliveryContext as DeliveryContext).withPriority(priority)
                    // Uses the transport's delivery context with its priority set to HIGHEST and
                    // passes 1 with it. Anything this throws as an Exception is swallowed by the
                    // catch.
                    LoadEngine.getInstance().uploader.load(context, 1)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }

                countDownLatch.countDown()
            }
            23 -> {
                val view = first as UiUtils
                val typeface = second as Typeface?
                view.applyTypeface(typeface)
            }
            24 -> {
                val callback = first as LoadCallback
                val result = second as LoadResult?

                callback.onResult(result)
            }
            25 -> {
                val messageListener = first as com.google.android.exoplayer2.source.rtsp.a
                @Suppress("UNCHECKED_CAST")
                val lines = second as List<String>

                // Handles an RTSP response, or answers a request sent by the server with 405.
                val emptyHeaders = FrozenMap.EMPTY
                val client = messageListener.b
                client.p(lines)
                val sender = client.i
                val pendingRequests = client.h
                val responsePattern = RtspMessageCodec.responsePattern
                // A first line that matches the response pattern is handled as a response. Any
                // other first line must match the request pattern, or checkArgument throws out of
                // run().
                if (responsePattern.matcher(lines[0]).matches()) {
                    val messageMatcher = responsePattern.matcher(lines[0])
                    Assertions.checkArgument(messageMatcher.matches())
                    val status = Integer.parseInt(Assertions.checkNotNull(messageMatcher.group(1)))
                    var headersEndIndex = lines.indexOf("")
                    Assertions.checkArgument(headersEndIndex > 0)
                    val headerLines = lines.subList(1, headersEndIndex)
                    val headers = RtspHeaders.Builder().addAll(headerLines).build()
                    val delimiter = RtspMessageCodec.LINE_DELIMITER
                    val joiner = TextJoiner(delimiter, 2)
                    headersEndIndex++
                    val messageBody = joiner.join(lines.subList(headersEndIndex, lines.size))
                    // CSeq must be present and numeric, or checkNotNull or parseInt throws out of
                    // run(). The matching pending request is removed before handling, so a
                    // repeated response with the same CSeq finds nothing. A CSeq with no pending
                    // request is ignored.
                    val cSeq = Integer.parseInt(Assertions.checkNotNull(headers.value("CSeq")))
                    val sessionListener = client.b
                    val rtspRequest = pendingRequests.get(cSeq) as PendingRequest?
                    if (rtspRequest != null) {
                        pendingRequests.remove(cSeq)
                        val method = rtspRequest.method
                        val requestHandleError: Exception = try {
                            // Status 200 is handled by method below. Otherwise 401 leads to
                            // authentication, 461 to a transport error and 301 or 302 to a
                            // redirect, and every other status becomes a playback exception named
                            // by method and status, such as "SETUP 404".
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        if (status != 301 && status != 302) {
                                            client.n(
                                                RtspMediaSource.RtspPlaybackException(
                                                    RtspMessageCodec.toMethodString(method) + " " + status
                                                )
                                            )
                                            return
                                        }
                                        // A redirect sets p to 0 unless it is -1. It then needs a
                                        // Location header: the new URI becomes j and its parsed
                                        // session form becomes l. The request is sent again with
                                        // method 2, which the Public check below treats as
                                        // DESCRIBE, using the current m and no extra headers.
                                        if (client.p != -1) {
                                            client.p = 0
                                        }
                                        val locationHeader = headers.value("Location")
                                        if (locationHeader == null) {
                                            sessionListener.onSessionTimelineRequestFailed(
                                                "Redirection without new location.", null
                                            )
                                            return
                                        }
                                        val locationUri = Uri.parse(locationHeader)
                                        client.j = RtspMessageCodec.persistPathOnRelativeLocationUri(locationUri)
                                        client.l = RtspMessageCodec.parseSessionUri(locationUri)
                                        val requestUri = client.j
                                        sender.c(sender.a(2, client.m, emptyHeaders, requestUri))
                                        return
                                    }
                                    // A 461 on a method-10 request whose Transport value lacks
                                    // "TCP" is reported as an unsupported UDP transport. Every
                                    // other 461 becomes a plain playback exception. checkNotNull
                                    // throws if the original request had no Transport header.
                                    val requestError = RtspMessageCodec.toMethodString(method) + " " + status
                                    val requestTransport =
                                        Assertions.checkNotNull(rtspRequest.headers.value("Transport"))
                                    client.n(
                                        if (method == 10 && !requestTransport.contains("TCP"))
                                            RtspMediaSource.RtspUdpUnsupportedTransportException(requestError)
                                        else
                                            RtspMediaSource.RtspPlaybackException(requestError)
                                    )
                                    return
                                }
                                // Authentication is retried at most once. It needs l to be
                                // non-null and r to be false, and r is set to true below, so a
                                // later 401 while r stays true falls through to a playback
                                // exception. A 401 with no WWW-Authenticate header is reported
                                // through the ParserException path.
                                if (client.l != null && !client.r) {
                                    val authHeaders =
                                        headers.valuesByName.get(MessageHeaders.normalizeName("WWW-Authenticate"))
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.createForMalformedManifest(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null
                                        )
                                    }
                                    // Stops at the first challenge of scheme 2; otherwise the last parsed one is kept.
                                    var index = 0
                                    while (index < authHeaders.size) {
                                        client.o = RtspMessageCodec.parseAuthChallenge(authHeaders[index] as String)
                                        if (client.o.scheme == 2) {
                                            break
                                        }
                                        index++
                                    }
                                    sender.b()
                                    client.r = true
                                    return
                                }
                                client.n(
                                    RtspMediaSource.RtspPlaybackException(
                                        RtspMessageCodec.toMethodString(method) + " " + status
                                    )
                                )
                                return
                            }
                            // After a 200, methods 1, 3, 7, 8, 9, 11 and 12 need nothing more. A
                            // method code not listed here throws IllegalStateException, which the
                            // catches below do not handle, so it leaves run().
                            when (method) {
                                1, 3, 7, 8, 9, 11, 12 -> return
                                2 -> {
                                    // The body is parsed as SDP and passed with the headers to
                                    // messageListener in a MessageTask of type 13. A malformed
                                    // body ends in the playback exception below.
                                    messageListener.a(MessageTask(13, headers, SdpParser.parse(messageBody)))
                                    return
                                }
                                4 -> {
                                    val publicMethods = FrozenList.copyOf(
                                        RtspMessageCodec.parsePublicMethods(headers.value("Public"))
                                    )
                                    // When n is already set, the Public list is parsed and nothing
                                    // else happens. An empty list counts as no restriction, so the
                                    // follow-up request of method 2 is sent unless the server
                                    // lists methods without 2.
                                    if (client.n != null) {
                                        return
                                    }
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        sessionListener.onSessionTimelineRequestFailed("DESCRIBE not supported.", null)
                                        return
                                    }
                                    val requestUri = client.j
                                    sender.c(sender.a(2, client.m, emptyHeaders, requestUri))
                                    return
                                }
                                5 -> {
                                    messageListener.b()
                                    return
                                }
                                6 -> {
                                    val rangeHeader = headers.value("Range")
                                    val playbackStartInfo =
                                        if (rangeHeader == null) PlaybackTiming.DEFAULT else PlaybackTiming.parse(rangeHeader)
                                    val trackTimings = try {
                                        val rtpInfoHeader = headers.value("RTP-Info")
                                        if (rtpInfoHeader == null) {
                                            FrozenArrayList.EMPTY
                                        } else {
                                            // A malformed RTP-Info header is ignored: the
                                            // ParserException yields an empty list, so playback
                                            // still starts with no per-track timing.
                                            RtpInfoParser.parse(client.j, rtpInfoHeader)
                                        }
                                    } catch (e: ParserException) {
                                        FrozenArrayList.EMPTY
                                    }
                                    val trackTimingList = FrozenList.copyOf(trackTimings)
                                    val playbackState = client.p
                                    // p must be 1 or 2 here, or checkState throws, and p is left
                                    // at 2. The keep-alive task is created only while n is null
                                    // and is first posted to run after 30000 ms. A later 200 for
                                    // this method reuses it.
                                    Assertions.checkState(playbackState == 1 || playbackState == 2)
                                    client.p = 2
                                    if (client.n == null) {
                                        val keepAliveTask = KeepAliveTask(client)
                                        client.n = keepAliveTask
                                        if (!keepAliveTask.running) {
                                            keepAliveTask.running = true
                                            keepAliveTask.handler.postDelayed(keepAliveTask, 30000L)
                                        }
                                    }
                                    client.t = C.TIME_UNSET
                                    // The start time is converted from milliseconds to
                                    // microseconds; for example, 1500 ms becomes 1500000 µs.
                                    client.c.onPlaybackStarted(Util.msToUs(playbackStartInfo.startTimeMs), trackTimingList)
                                    return
                                }
                                10 -> {
                                    val sessionHeader = headers.value("Session")
                                    val transportHeader = headers.value("Transport")
                                    // Session and Transport must both be present. If either is
                                    // missing, the ParserException is reported as a playback
                                    // exception below.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException.createForMalformedManifest(
                                            "Missing mandatory session or transport header",
                                            null
                                        )
                                    }
                                    val rtspSessionHeader = RtspMessageCodec.parseSessionHeader(sessionHeader)
                                    // p must not be -1 and is set to 1, and m takes the parsed
                                    // session id before client.m() runs.
                                    Assertions.checkState(client.p != -1)
                                    client.p = 1
                                    client.m = rtspSessionHeader.sessionId
                                    client.m()
                                    return
                                }
                                else -> throw IllegalStateException()
                            }
                        } catch (e: ParserException) {
                            e
                        } catch (e: IllegalArgumentException) {
                            e
                        }
                        // Reached only after a ParserException or IllegalArgumentException is
                        // caught, because every other path returns or throws. The cause is wrapped
                        // as a playback exception for client.n.
                        client.n(RtspMediaSource.RtspPlaybackException(requestHandleError))
                    }
                } else {
                    // Whatever method the server's request names, the reply built below has status
                    // 405 and echoes the request's CSeq. The line and header checks still throw
                    // out of run() on a malformed request.
                    val messageMatcher = RtspMessageCodec.requestPattern.matcher(lines[0])
                    Assertions.checkArgument(messageMatcher.matches())
                    RtspMessageCodec.parseMethod(Assertions.checkNotNull(messageMatcher.group(1)))
                    Uri.parse(Assertions.checkNotNull(messageMatcher.group(2)))
                    val headersEndIndex = lines.indexOf("")
                    Assertions.checkArgument(headersEndIndex > 0)
                    val headerLines = lines.subList(1, headersEndIndex)
                    val headers = RtspHeaders.Builder().addAll(headerLines).build()
                    val delimiter = RtspMessageCodec.LINE_DELIMITER
                    TextJoiner(delimiter, 2).join(lines.subList(headersEndIndex + 1, lines.size))
                    var cSeq = Integer.parseInt(Assertions.checkNotNull(headers.value("CSeq")))
                    val requestClient = sender.c
                    // The reply headers come from requestClient.d, requestClient.m and the
                    // request's CSeq, and the reply body is empty.
                    val response = ResponseMessage(
                        405,
                        RtspHeaders.Builder(requestClient.d, requestClient.m, cSeq).build(),
                        ""
                    )
                    val responseHeaders = response.headers as MessageHeaders
                    val responseStatus = response.status
                    Assertions.checkArgument(responseHeaders.value("CSeq") != null)
                    val builder = LineListBuilder(4)
                    // Maps the status to its reason phrase. This branch only builds 405, which
                    // gives "Method Not Allowed".
                    val reason = when (responseStatus) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> null
                    }
                    val responseLines: FrozenArrayList?
                    if (reason == null) {
                        ArgumentChecks.fail()
                        responseLines = null
                    } else {
                        // The reply lines are the status line, one "name: value" line per header
                        // value (so a name with two values gives two lines), an empty line and the
                        // body. Here that is "RTSP/1.0 405 Method Not Allowed", the header lines,
                        // "" and "".
                        builder.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", responseStatus, reason))
                        val headerMap = responseHeaders.valuesByName
                        val names = headerMap.map.keys.keyIterator()
                        while (names.hasNext()) {
                            val name = names.next() as String
                            val values = headerMap.get(name)
                            for (index in 0 until values.size) {
                                builder.add(Util.formatInvariant("%s: %s", name, values[index]))
                            }
                        }
                        builder.add("")
                        builder.add(response.body as String)
                        responseLines = builder.build()
                    }
                    requestClient.p(responseLines)
                    requestClient.k.send(responseLines)
                    // Keeps sender.a at least one past the server's CSeq. For example, a server
                    // request with CSeq 7 raises a 5 to 8 and leaves a 9 unchanged.
                    val lastCSeq = sender.a
                    cSeq++
                    sender.a = Math.max(lastCSeq, cSeq)
                }
            }
            26 -> {
                val holder = first as ViewStateHolder
                val viewListener = second as ViewListener?
                val viewListeners = holder.viewListeners
                // After a removal leaves no listeners and the holder is not suspended, the freshly
                // gathered state is applied with both flags false. Otherwise the removal is the
                // only effect.
                viewListeners.remove(viewListener)
                if (viewListeners.isEmpty() && !holder.isSuspended) {
                    holder.applyState(holder.gatherState(), false, false)
                }
            }
            27 -> {
                val player = first as SimpleBasePlayer?
                val listener = second as ViewListener?
                SimpleBasePlayer.n(player, listener)
            }
            // The error fan-out lives in a separate method, and only this branch calls it.
            28 -> notifyFrameProcessingError()
            else -> {
                val surfaceView = first as SphericalGLSurfaceView?
                val surfaceTexture = second as SurfaceTexture?

                SphericalGLSurfaceView.b(surfaceView, surfaceTexture)
            }
        }
    }
}
