/*
 * Repeatedly asks the feature-checker service for the features allowed under requestKey and
 * publishes each answer that has a body into the callback's mutable state. Each pass turns the
 * asynchronous call into a suspension and treats a non-2xx reply as an error. Any exception goes
 * to the error reporter instead of ending the loop, and every pass, failed or not, is followed by
 * the same delay.
 */
package valvovia

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import retrofit2.Response
import ru.welsavia.channelone.tv1player.p2p.checker.FeatureCheckerApi

class FetchFeaturesCall(
    val api: FeatureCheckerApi,
    val requestKey: String,
    val callback: NetworkClient,
    val retryDelay: Long
) {
    // Polls the feature list until the scope is no longer active, waiting retryDelay between attempts.
    suspend operator fun invoke(scope: TaskScope) {
        while (ScopeUtils.isActive(scope)) {
            try {
                val getFeaturesCall = api.getFeatures(requestKey)
                // The call is enqueued, and its callback resumes this coroutine. If the coroutine
                // is cancelled while waiting, the handler built around this call runs.
                val featureCheckerResponse = suspendCancellableCoroutine<Any?> { continuation ->
                    getFeaturesCall.enqueue(ContinuationCallback(continuation))
                    continuation.invokeOnCancellation(CallCancelHandler(getFeaturesCall))
                } as Response<*>
                // A non-2xx reply becomes an HttpException, so it takes the same path into the
                // catch below as a network failure.
                if (!featureCheckerResponse.isSuccessful()) {
                    throw HttpException(featureCheckerResponse)
                }
                val body = featureCheckerResponse.body() as FeatureCheckerResponse?
                if (body != null) {
                    callback.mutableState.setValue(body.getAllowedFeatures())
                }
            } catch (e: Exception) {
                // Errors are only reported, never rethrown, so polling continues. When stateHolder
                // is null the error is dropped.
                callback.stateHolder?.let { (it as ErrorReporter).reportError(requestKey, e) }
            }
            Delay.delay(retryDelay)
        }
    }
}
