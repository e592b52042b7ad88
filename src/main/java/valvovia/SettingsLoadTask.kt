package valvovia

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the request result and the resolver, and runs the resolver unless the result is an error.
 * Failures are reported through the tracking scope; the finishing step always runs on the main thread.
 */
private suspend fun AdLoader.settingsLoadZero(): Unit? {
    return try {
        val dataLoadTask = (lazyRequestBuilder.value as SuspendableSource).loadSuspending() as TaskResult?
        val adTagFactory = getService().loadSuspending() as AdTagResolver
        // Only an Error result skips the resolver; a null result still goes ahead.
        if (dataLoadTask as? TaskResult.Error == null) {
            // onResolverLoaded finishes on the main thread before resolve() starts.
            withContext(Dispatchers.Main) {
                onResolverLoaded(adTagFactory)
            }
            adTagFactory.resolve()
            Unit
        } else {
            null
        }
    } catch (e: Exception) {
        val trackingSpec = adSettings.trackingSpec
        val trackingScope = trackingSpec.scope as AdTrackingScope
        trackingScope.launch(Dispatchers.Main) {
            trackingSpec.trackError(e)
        }
        Unit
    } finally {
        // Runs after success, after an Error result and after a failure alike.
        withContext(Dispatchers.Main) {
            onSettingsLoadFinished()
        }
    }
}

/**
 * Waits for preprocessing, registers the listener on the resolved multicast and
 * hands the loaded data to the main thread.
 */
private suspend fun AdLoader.settingsLoadOne(): MulticastSource? {
    val dataLoadTask = lazyTimer.value.loadSuspending()
    // The timer load and preprocessing both finish before the listener is added.
    val preprocessed = preprocessDeferred.await()
    val adTagFactory: MulticastSource? =
        if (preprocessed != null) preprocessed.lazyResolver.value as AdTagResolver? else null
    val listener = listener
    if (listener != null && adTagFactory != null) {
        val multicast = adTagFactory.multicast
        if (multicast != null) {
            // Held weakly, so the multicast's list does not keep the listener reachable.
            multicast.listeners.add(WeakReference(listener))
        }
    }
    // applySettings receives a null factory when preprocessing produced null.
    withContext(Dispatchers.Main) {
        applySettings(adTagFactory, dataLoadTask)
    }
    return adTagFactory
}
