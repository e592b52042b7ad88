/*
 * Keeps one process-wide map of failed ad tracking records, keyed by tracking URL plus HTTP
 * status. recordFailure stores the first record for a key as given. On each repeat for that key,
 * it replaces the stored record with a copy whose error count is one higher.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

internal object AdTrackingFailedCounter {

    /**
     * A plain mutable HashMap shared by every caller of this object.
     */
    internal val failedTrackingData = HashMap<String, AdTrackingData>()

    fun recordFailure(adTrackingData: AdTrackingData) {
        val requestKey = buildKey(adTrackingData)
        val oldTrackingData = failedTrackingData[requestKey]
        if (oldTrackingData != null) {
            // Only the stored record's fields are kept and the new record's other fields are
            // dropped. A null count is taken as 0, so a stored count of 1 becomes 2.
            failedTrackingData[requestKey] = AdTrackingData(
                adType = oldTrackingData.adType,
                vastUrl = oldTrackingData.vastUrl,
                contentUrl = oldTrackingData.contentUrl,
                contentType = oldTrackingData.contentType,
                bannerId = oldTrackingData.bannerId,
                adTrackingUrl = oldTrackingData.adTrackingUrl,
                adTrackingFailedHttpStatus = oldTrackingData.adTrackingFailedHttpStatus,
                adTrackingFailedErrorCount = (oldTrackingData.adTrackingFailedErrorCount ?: 0) + 1,
                erid = oldTrackingData.erid,
                isAdPod = oldTrackingData.isAdPod,
                requestAdCount = oldTrackingData.requestAdCount,
                playAdCount = oldTrackingData.playAdCount
            )
        } else {
            failedTrackingData[requestKey] = adTrackingData
        }
    }

    // Failures are grouped by tracking url and http status
    internal fun buildKey(adTrackingData: AdTrackingData): String {
        // Null URL or status print as "null" in the template. For example, URL "t" with status 404
        // gives the key "t404".
        return "${adTrackingData.adTrackingUrl}${adTrackingData.adTrackingFailedHttpStatus}"
    }
}
