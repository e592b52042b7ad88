/*
 * Wraps Android platform calls that differ by API level, mostly by trying the newer call and
 * falling back when it throws any Throwable. It also bridges view translation to Compose
 * semantics. buildTranslationRequests turns each semantics node's text into a
 * ViewTranslationRequest keyed by node id. proxyTranslationResponses later moves the matching
 * responses onto the main thread, where applyTranslationResponses hands the translated text to
 * each node's SetTextSubstitution action. Both directions look nodes up in
 * manager.currentSemanticsNodes by the same id, and the suppression lets this code reach internal
 * Compose members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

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
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import java.util.function.Consumer

object ApiCompat {
    fun setForegroundBehavior(builder: Notification.Builder, behavior: Int) {
        builder.setForegroundServiceBehavior(behavior)
    }

    fun disableAuthenticationRequired(builder: Notification.Action.Builder) {
        builder.setAuthenticationRequired(false)
    }

    /**
     * Stop reasons 0 through 15 pass through unchanged; 20, for example, becomes -512.
     */
    fun asJobStopReason(parameters: JobParameters): Int {
        val stopReason = parameters.stopReason
        return when (stopReason) {
            in 0..15 -> stopReason
            // Reasons outside the known range are reported as unknown.
            else -> -512
        }
    }

    /**
     * Tries the constructor that takes an attribute set, passing null, and falls back to the
     * context-only constructor if that throws.
     */
    fun createEdgeEffect(context: Context): EdgeEffect {
        try {
            return EdgeEffect(context, null)
        } catch (e: Throwable) {
            return EdgeEffect(context)
        }
    }

    /**
     * Yields 0 when reading distance throws, so the caller always gets a number.
     */
    fun EdgeEffect.getDistanceCompat(): Float {
        try {
            return distance
        } catch (_: Throwable) {
        }
        return 0f
    }

    /**
     * Returns the distance the edge effect consumed. When onPullDistance throws, the pull is still
     * applied through onPull, but 0 is returned so the caller treats nothing as consumed.
     */
    fun onPullDistanceCompat(
        edgeEffect: EdgeEffect,
        deltaDistance: Float,
        displacement: Float
    ): Float {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (_: Throwable) {
        }
        edgeEffect.onPull(deltaDistance, displacement)
        return 0f
    }

    fun getCutoutPath(displayCutout: DisplayCutout): Path? = displayCutout.cutoutPath

    /**
     * Walks the sparse array by index and uses each key as the semantics node id. An entry is
     * skipped when it has no response, no android:text value, no text, no current node or no
     * semantics node, and a node without SetTextSubstitution is left unchanged.
     */
    internal fun applyTranslationResponses(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        for (i in 0 until response.size()) {
            val id = response.keyAt(i)
            val translationResponse = response[id] ?: continue
            val translatedValue =
                translationResponse.getValue("android:text")
                    ?: continue
            val translatedText = translatedValue.text ?: continue
            val node = manager.currentSemanticsNodes[id.toInt()] ?: continue
            val semanticsNode = node.semanticsNode ?: continue
            val action = semanticsNode.unmergedConfig.props[SemanticsActions.SetTextSubstitution] as AccessibilityAction<*>?
            @Suppress("UNCHECKED_CAST")
            val textAction = action?.action as Function1<AnnotatedString, Boolean>?
            textAction?.invoke(AnnotatedString(translatedText.toString()))
        }
    }

    internal fun proxyTranslationResponses(
        manager: AndroidContentCaptureManager,
        response: LongSparseArray<ViewTranslationResponse>
    ) {
        // View translation types exist only from Android S, so older versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // On the main thread the responses are applied at once; from any other thread the work is
        // deferred through manager.view.post.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(manager, response)
        } else {
            manager.view.post {
                applyTranslationResponses(
                    manager = manager,
                    response = response
                )
            }
        }
    }

    /**
     * Sends one request for each id that maps to a current node with text. Ids with no node, no
     * semantics node or no Text property produce no request.
     */
    internal fun buildTranslationRequests(
        manager: AndroidContentCaptureManager,
        ids: LongArray,
        requestsCollector: Consumer<ViewTranslationRequest>,
    ) {
        for (id in ids) {
            val node = manager.currentSemanticsNodes[id.toInt()] ?: continue
            val semanticsNode = node.semanticsNode ?: continue
            val request = ViewTranslationRequest.Builder(
                manager.view.autofillId, semanticsNode.id.toLong()
            )
            // Text is a list of strings joined by newlines, so ["Hi", "there"] is sent as
            // "Hi\nthere".
            val textList = semanticsNode.unmergedConfig.props[SemanticsProperties.Text] as List<*>? ?: continue
            val text = textList.joinToString("\n")
            request.setValue(
                "android:text",
                TranslationRequestValue.forText(AnnotatedString(text))
            )
            requestsCollector.accept(request.build())
        }
    }
}
