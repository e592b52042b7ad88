package valvovia

import android.app.Notification
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Path
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.DisplayCutout
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import java.util.function.Consumer

object ApiCompat {
    fun setForegroundBehavior(builder: Notification.Builder, behavior: Int) {
        builder.setForegroundServiceBehavior(behavior)
    }

    fun disableAuthenticationRequired(builder: Notification.Action.Builder) {
        builder.setAuthenticationRequired(false)
    }

    fun asJobStopReason(parameters: JobParameters): Int {
        val stopReason = parameters.stopReason
        return when (stopReason) {
            in 0..15 -> stopReason
            // Reasons outside the known range are reported as unknown.
            else -> -512
        }
    }

    /**
     * If the constructor with an attribute set throws, the single-argument constructor is used
     * instead.
     */
    fun createEdgeEffect(context: Context): EdgeEffect {
        try {
            return EdgeEffect(context, null)
        } catch (e: Throwable) {
            return EdgeEffect(context)
        }
    }

    /**
     * Any failure reading distance is reported as 0.
     */
    fun EdgeEffect.getDistanceCompat(): Float {
        try {
            return distance
        } catch (_: Throwable) {
        }
        return 0f
    }

    fun onPullDistanceCompat(
        edgeEffect: EdgeEffect,
        deltaDistance: Float,
        displacement: Float
    ): Float {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (_: Throwable) {
        }
        // If onPullDistance throws, the pull is still applied through onPull, but 0 is returned
        // because no consumed distance is known.
        edgeEffect.onPull(deltaDistance, displacement)
        return 0f
    }

    fun getCutoutPath(displayCutout: DisplayCutout): Path? = displayCutout.cutoutPath

    fun applyTranslationResponses(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // An entry missing its response, value, text, node or semantics node is skipped, and the
        // remaining entries are still processed.
        for (i in 0 until response.size()) {
            val id = response.keyAt(i)
            val translationResponse = response[id] ?: continue
            val translatedValue =
                io.sentry.android.replay.screenshot.m.l(translationResponse)
                    ?: continue
            val translatedText = translatedValue.text ?: continue
            // The Long key is narrowed with toInt for the node lookup, so only its low 32 bits are
            // used.
            val node = manager.d().b(id.toInt()) ?: continue
            val semanticsNode = node.a ?: continue
            val action = semanticsNode.d.b.g(oxc.l) as o5<*>?
            @Suppress("UNCHECKED_CAST")
            val textAction = action?.b as Function1<ow, Boolean>?
            textAction?.invoke(ow(translatedText.toString()))
        }
    }

    fun proxyTranslationResponses(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // The translation response classes exist only from Android S, so older versions do
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // On the main thread the responses are applied at once; from any other thread the work is
        // deferred through manager.b.post.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(manager, response)
        } else {
            manager.b.post {
                applyTranslationResponses(
                    manager = manager,
                    response = response
                )
            }
        }
    }

    /**
     * Ids without a node, semantics node or text list are skipped, so the collector can receive
     * fewer requests than there are ids.
     */
    fun buildTranslationRequests(
        manager: AndroidContentCaptureManager,
        ids: LongArray,
        requestsCollector: Consumer<ViewTranslationRequest>,
    ) {
        for (id in ids) {
            val node = manager.d().b(id.toInt()) ?: continue
            val semanticsNode = node.a ?: continue
            val request = ViewTranslationRequest.Builder(
                manager.b.autofillId, semanticsNode.f.toLong()
            )
            val textList = semanticsNode.d.b.g(xxc.C) as List<*>? ?: continue
            val text = jk8.b(textList, "\n", null, 62)
            request.setValue(
                "android:text",
                TranslationRequestValue.forText(ow(text))
            )
            requestsCollector.accept(request.build())
        }
    }
}
