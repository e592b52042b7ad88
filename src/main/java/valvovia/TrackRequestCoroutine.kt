/*
 * Sends one tracking request through a Retrofit client and reports the outcome as a
 * TrackingNetworkResult instead of throwing.
 */
package valvovia

import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.tracker.internal.api.ValvoroApiClient

/**
 * Трекинг реквеста
 */
internal suspend fun trackRequest(trackingId: String, trackInfo: ValvoroTrackingHolder): TrackingNetworkResult {
    return try {
        val apiClient: ValvoroApiClient =
            (LazyDefaults.lazyValue.value as Retrofit).create(ValvoroApiClient::class.java)
        val response = apiClient.trackRequestSync(trackingId, trackInfo.trackingUrl)
        if (response.isSuccessful) {
            TrackingNetworkResult(true, null)
        } else {
            // A reply outside the 2xx range becomes a failure with a message such as "HTTP status
            // code: 404".
            TrackingNetworkResult(false, Exception("HTTP status code: ${response.code()}"))
        }
    } catch (e: Exception) {
        // Any Exception, including one raised while building the client, is returned as the
        // failure.
        TrackingNetworkResult(false, e)
    }
}
