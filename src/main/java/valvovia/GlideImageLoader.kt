/*
 * Suspends until ImageLoadCallback resumes the continuation for a Glide load of imageUrl. The
 * preload target is stored in the wrapper's cache under cacheKey, and cancellation runs a handler
 * built from the same wrapper and key.
 */
package valvovia

import android.content.Context
import com.bumptech.glide.Glide
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun loadGlideImage(
    context: CanvasWrapper, cacheKey: String, imageUrl: String,
    size: Int, revision: Long,
): Any? =
    suspendCancellableCoroutine { continuation ->
        val cacheMap = context.cache as ConcurrentHashMap<Any?, Any?>
        val canvasOps = context.context as Context
        val glideRequest = Glide.with(canvasOps).load(imageUrl)
            .v(revision.toInt())
            .j(tr3.d)
        // override(size, size) asks Glide for a square result, and the preload target is given the
        // same size in both dimensions.
        val requestBuilder = glideRequest.override(size, size).e()
            .F(ImageLoadCallback(cacheKey, imageUrl, context, continuation))
        val preloadTarget = ImagePreloadTarget(requestBuilder.s, size, size)
        requestBuilder.E(preloadTarget, requestBuilder)
        cacheMap.put(cacheKey, preloadTarget)
        continuation.invokeOnCancellation(
            io.sentry.android.replay.capture.e(12, context, cacheKey))
    }
