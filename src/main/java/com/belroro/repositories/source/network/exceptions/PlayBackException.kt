/*
 * Runtime exception for a playback failure; unlike ApiException subclasses, code is a plain field,
 * and details carry a reason string plus a billing URL and product id.
 */
package com.belroro.repositories.source.network.exceptions

data class PlayBackException(
    val code: Int = 0,
    override val message: String = "",
    val details: Details = Details()
) : RuntimeException(message) {

    data class Details(
        val reason: String = "",
        val billingUrl: String = "",
        val productId: Long = 0L
    ) {
        /**
         * Known values of reason; compare Details.reason against these to pick the failure case.
         */
        companion object {
            /**
             * Same string as DeviceException's ERROR_DEVICE_UNBIND.
             */
            const val ERROR_DEVICE_BIND: String = "devicesReauthorizationLimit"
            const val ERROR_FEW_STREAMS: String = "simultaneouslyPlaybackError"
            const val ERROR_SUBSCRIPTION_REQUIRED: String = "subscriptionRequired"
            const val ERROR_MISSING_DEVICE_HASH: String = "JWTMissingDeviceHash"
            const val ERROR_DOWNLOAD_DENIED: String = "DownloadedVideoWatchForbidden"
            const val ERROR_BILLING_UNREACHABLE: String = "billingUnreachable"
            const val ERROR_TRIAL_PROHIBITED: String = "trialProhibited"
            const val ERROR_MANY_DOWNLOADS: String = "tooManyDownloads"
            const val ERROR_MANY_DEVICES: String = "tooManyDevices"
            const val ERROR_DOWNLOAD_REJECTED: String = "downloadRejected"
        }
    }
}
