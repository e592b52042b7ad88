/*
 * Acts as a no-argument callback whose integer type picks one of about thirty unrelated actions on
 * a single stored target. Each branch casts the target to its own type and either returns a built
 * value (a scale matrix, a canvas, a MediaFormat, a cursor count, views, coroutine jobs, a set of
 * request ids, booleans) or runs a side effect such as setting flags, deleting queued events,
 * writing preferences or asking for a permission. Branches that do not return fall through to the
 * final Unit. A secondary constructor fixes the type at 18 for a LifecycleManager target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry.android.replay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.View
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.presentation.actions.PushActivationActivity
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker
import com.belroro.R
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.sentry.SentryLevel
import io.sentry.android.replay.util.MaskRenderer
import io.sentry.android.replay.video.SimpleVideoEncoder
import io.sentry.android.sqlite.TracedCursor
import java.util.concurrent.atomic.AtomicBoolean
import valvovia.AdPreloadCoroutine
import valvovia.AdViewSource
import valvovia.AppGlobals
import valvovia.BaseInAppView
import valvovia.CoroutineBuilders
import valvovia.DeferredAction
import valvovia.DismissTarget
import valvovia.ExceptionGuard
import valvovia.IntPreferenceWriter
import valvovia.LambdaBase
import valvovia.LifecycleAction
import valvovia.ListenerQueue
import valvovia.LogExtensions
import valvovia.LogKey
import valvovia.LoggerHolder
import valvovia.GalvenorCore
import valvovia.GalvenorSdk
import valvovia.MonitoringStore
import valvovia.MraidSource
import valvovia.MraidView
import valvovia.NskAdView
import valvovia.PainterCallback
import valvovia.PermissionProvider
import valvovia.PermissionRequestAction
import valvovia.PermissionRequestHolder
import valvovia.PopupHost
import valvovia.Precondition
import valvovia.PreconditionErrors
import valvovia.PreferenceWriter
import com.google.firebase.messaging.RemoteMessage
import valvovia.Rect2
import valvovia.ReplayInputTracker
import valvovia.RequestIdsReader
import valvovia.ScopeCancellation
import valvovia.SourceHolder
import valvovia.SourceReader
import valvovia.StopSignal
import valvovia.SuspendBlock
import valvovia.ValuesStore
import valvovia.VibrationSource

/**
 * Passing a target whose class does not match the branch for type fails with a ClassCastException
 * at the first cast.
 */
class y(@JvmField val type: Int, @JvmField val target: Any?) : LambdaBase(0), Function0<Any?> {

    /**
     * The LogKey argument is ignored; only the manager is stored, with type 18.
     */
    constructor(manager: LifecycleManager, logKey: LogKey) : this(18, manager)

    override fun invoke(): Any? {
        when (this.type) {
            // Any failure of the reflective lookup, such as a missing field, propagates to the
            // caller.
            0 -> {
                // The recorder's contentChanged flag is private to Sentry: read by its name.
                (ScreenshotRecorder::class.java.getDeclaredField("contentChanged").apply { isAccessible = true }.get(this.target) as AtomicBoolean).set(true)
            }
            1 -> {
                val matrix = Matrix()
                // The screenshot strategy's config is private to Sentry: read by its name.
                val d1 = this.target!!.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(this.target) as ScreenshotRecorderConfig
                // The matrix scales by the config's x factor on x and y factor on y.
                matrix.preScale(d1.scaleFactorX, d1.scaleFactorY)
                // For example, factors of 0.5 and 0.25 map a 1080 by 2400 view onto 540 by 600.
                return matrix
            }
            // A new Canvas is created on each call, drawing into the renderer's single-pixel
            // bitmap.
            2 -> return Canvas((this.target as MaskRenderer).singlePixelBitmap)
            3 -> {
                val encoder = this.target as SimpleVideoEncoder
                val videoConfig = encoder.muxerConfig
                val sentryOptions = encoder.options
                val mimeType = videoConfig.mimeType
                // This starts as the configured bit rate and is replaced only when the codec
                // reports a range that excludes it.
                var iVideoBitRate = videoConfig.bitRate
                try {
                    val videoCapabilities = encoder.mediaCodec.codecInfo
                        .getCapabilitiesForType(mimeType).videoCapabilities
                    // With a reported range of 64000 to 20000000, a requested 30000000 is logged
                    // and clamped to 20000000, while 5000000 is kept as is.
                    if (videoCapabilities != null && !videoCapabilities.bitrateRange.contains(Integer.valueOf(iVideoBitRate))) {
                        sentryOptions.getLogger().log(
                            SentryLevel.DEBUG,
                            "Encoder doesn't support the provided bitRate: " + iVideoBitRate + ", the value will be clamped to the closest one"
                        )
                        iVideoBitRate = videoCapabilities.bitrateRange.clamp(iVideoBitRate)
                    }
                } catch (th: Throwable) {
                    sentryOptions.getLogger().log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", th)
                }
                val createVideoFormat = MediaFormat.createVideoFormat(
                    mimeType,
                    videoConfig.recordingWidth,
                    videoConfig.recordingHeight
                )
                // COLOR_FormatSurface makes the encoder take its input from a Surface rather than
                // from byte buffers.
                createVideoFormat.setInteger(
                    "color-format",
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )
                createVideoFormat.setInteger("bitrate", iVideoBitRate)
                createVideoFormat.setFloat("frame-rate", videoConfig.frameRate.toFloat())
                createVideoFormat.setInteger("i-frame-interval", 6) // key frame every 6s
                return createVideoFormat
            }
            // The count comes from the wrapped cursor, not from the tracing wrapper.
            4 -> return (this.target as TracedCursor).delegate.count
            5 -> {
                val f = (this.target as BaseInAppView).containerLayout
                // If inapp_layout is not in the container, the null result fails the non-null cast
                // and throws.
                val view = f.findViewById<View>(R.id.inapp_layout)
                return view as InAppConstraintLayout
            }

            6 -> {
                val globals = this.target as AppGlobals
                // Returns the started coroutine from CoroutineBuilders.start with the globals as
                // its scope and a new AdPreloadCoroutine as its body.
                return CoroutineBuilders.start(
                    globals,
                    null,
                    null,
                    AdPreloadCoroutine(globals, null),
                    3
                )
            }
            7 -> {
                // The tracker's scope is cancelled with no cause.
                ScopeCancellation.cancel(
                    (this.target as ReplayInputTracker).scope,
                    null
                )
            }
            8 -> return this.target as Rect2

            // The loop stops at the first unsatisfied precondition, and an empty array returns
            // true.
            9 -> {
                // true only when every precondition holds
                for (f in this.target as Array<Precondition>) {
                    if (!f.isSatisfied()) {
                        return false
                    }
                }
                return true
            }

            10 -> {
                // Each call builds a new SourceReader over the holder.
                return SourceReader(this.target as SourceHolder, 0)
            }
            11 -> {
                try {
                    val events = this.target as List<*>
                    // The call on the database runs while holding the GalvenorCore monitor; the
                    // debug line with the list size is logged only if that call returns.
                    synchronized(GalvenorCore) {
                        GalvenorCore.galvenorDb.x().j(events)
                    }
                    LoggerHolder.debug(
                        GalvenorCore, "${(this.target as List<*>).size} events were deleted from queue"
                    )
                } catch (e: RuntimeException) {
                    // Only RuntimeException is caught here; any other Throwable propagates.
                    LoggerHolder.error("Error deleting items from database", GalvenorCore, e)
                }
                return Unit
            }

            12 -> {
                return PainterCallback(1, this.target as DrawablePainter)
            }

            13 -> return GalvenorFirebase.convertToGalvenorRemoteMessage(this.target as RemoteMessage)
            14 -> return (this.target as Context).getString(R.string.galvenor_firebase_app_name).trim()
                .toString()

            15 -> (this.target as DismissTarget).dismiss()
            // Returns null when vibrator() gives null.
            16 -> return (this.target as VibrationSource).vibrator()?.cancel()
            17 -> (this.target as InAppTypeWrapper).inAppActionCallbacks.f().onDismiss()
            // Nothing happens while c is null; otherwise the source is a(intent) when h is true
            // and "direct" when it is false.
            18 -> {
                val manager = this.target as LifecycleManager
                val intent = manager.c
                if (intent != null) {
                    val sourceString = if (manager.h) LifecycleManager.a(intent) else "direct"
                    // A URL is recorded only for the "link" source; for example, with h false the
                    // source is "direct" and url is null.
                    val url = if (sourceString == "link") intent.data?.toString() else null
                    LogKey.record(sourceString, url)
                    // The action runs through ExceptionGuard with Unit as its fallback, and the
                    // info line is logged afterwards.
                    ExceptionGuard.instance.runCatching(Unit, LifecycleAction(manager, 3))
                    LoggerHolder.info(manager, "Track visit dispatched from pending state: source=" + sourceString + " url=" + url)
                }
            }
            19 -> {
                val valuesStore = (this.target as ListenerQueue).queue.compositionLocals as ValuesStore
                // A released store is left alone; otherwise entering an already entered store
                // raises, so enter runs at most once before entered is set.
                if (!valuesStore.released) {
                    if (valuesStore.entered) {
                        PreconditionErrors.raise("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    valuesStore.enter()
                    valuesStore.entered = true
                }
            }

            20 -> {
                LogExtensions.logInfo(GalvenorSdk, "updateNotificationPermissionStatus was called")
                // The launch uses the SDK's restartScope and returns its job.
                return CoroutineBuilders.launch(
                    GalvenorSdk.restartScope,
                    null,
                    null,
                    SuspendBlock(this.target as PushActivationActivity, null, 20),
                    3
                )
            }

            21 -> {
                val worker = this.target as GalvenorOneTimeEventWorker
                (worker.e.value as StopSignal).stopped = true
                LoggerHolder.debug(worker, "onStopped work")
            }

            22 -> {
                // The Long target is stored under key_last_info_update_time through
                // ExceptionGuard.
                ExceptionGuard.instance.runCatching(Unit, DeferredAction("key_last_info_update_time", this.target as Long))
            }
            23 -> {
                val tokens = this.target as Map<*, *>
                // A Gson failure yields an empty string, which is then written in place of the
                // JSON; a map such as {"a":"b"} becomes the text {"a":"b"}.
                val json = runCatching { Gson().toJson(tokens) }.getOrDefault("")
                ExceptionGuard.instance.runCatching(Unit, PreferenceWriter("key_push_tokens", json, 1))
            }
            24 -> {
                ExceptionGuard.instance.runCatching(Unit, IntPreferenceWriter("key_sdk_version_code", this.target as Int, 1))
            }
            25 -> {
                val guard = ExceptionGuard.instance
                val requestIds: HashSet<String>
                // The stored string is read through the guard with "" as its fallback, so a failed
                // or blank read gives an empty set.
                if ((guard.runCatching("", RequestIdsReader.instance) as String).isBlank()) {
                    requestIds = HashSet()
                } else {
                    // The string is read a second time for parsing; a null parse result also gives
                    // an empty set, while malformed JSON makes fromJson throw.
                    requestIds = (this.target as MonitoringStore).gson.fromJson<HashSet<String>>(
                        guard.runCatching("", RequestIdsReader.instance) as String,
                        object : TypeToken<HashSet<String>>() {}.type
                    ) ?: HashSet()
                }
                return requestIds
            }
            26 -> return MraidView((this.target as MraidSource).value)
            27 -> return NskAdView((this.target as AdViewSource).value)
            28 -> {
                val popup = this.target as PopupHost
                val coordinates = PopupHost.parentCoordinates(popup)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known.
                return (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            else -> {
                // Covers type 29 and any other value; nothing happens if the holder or the
                // provider's activity is null.
                val holder = this.target as PermissionRequestHolder?
                if (holder != null) {
                    val provider = holder.owner as PermissionProvider
                    val activity = provider.activity
                    if (activity != null) {
                        val permissionManager = provider.permissionManager
                        ExceptionGuard.instance.runCatching(
                            Unit,
                            PermissionRequestAction(permissionManager, activity, 1)
                        )
                    }
                }
            }

        }
        // Every branch that does not return a value ends here with Unit.
        return Unit
    }
}
