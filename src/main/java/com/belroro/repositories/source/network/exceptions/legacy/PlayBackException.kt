/*
 * Wraps a playback API error in a runtime exception whose fields are never null. fromApiError
 * keeps the given code, falls back to an empty message and billing URL and a product id of 0, and
 * turns the reason enum into a fixed string.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import androidx.annotation.Keep
import ru.obverix.core.network.api.exceptions.PlayBackApiError
import ru.obverix.core.network.api.exceptions.PlayBackApiErrorReason

@Keep
data class PlayBackException(
    val code: Int,
    override val message: String,
    val details: Details,
) : RuntimeException(message) {
    @Keep
    data class Details(val reason: String, val billingUrl: String, val productId: Long)

    /**
     * Empty instance with the same values as fromApiError(0, null): code 0, empty strings and
     * product id 0.
     */
    constructor() : this(0, "", Details("", "", 0))

    companion object Factory {

        fun fromApiError(code: Int, error: PlayBackApiError?) =
            PlayBackException(
                code = code,
                message = error?.message.orEmpty(),
                details = Details(
                    reason = when (error?.details?.reason) {
                        // Each known reason becomes a fixed string, with its casing kept exactly
                        // as written, such as "JWTMissingDeviceHash". A null error, null details
                        // or any other reason gives an empty string.
                        PlayBackApiErrorReason.SubscriptionRequired -> "subscriptionRequired"
                        PlayBackApiErrorReason.TrialProhibited -> "trialProhibited"
                        PlayBackApiErrorReason.SimultaneouslyPlaybackError -> "simultaneouslyPlaybackError"
                        PlayBackApiErrorReason.TooManyDevices -> "tooManyDevices"
                        PlayBackApiErrorReason.DevicesReauthorizationLimit -> "devicesReauthorizationLimit"
                        PlayBackApiErrorReason.JWTMissingDeviceHash -> "JWTMissingDeviceHash"
                        PlayBackApiErrorReason.BillingUnreachable -> "billingUnreachable"
                        PlayBackApiErrorReason.DownloadRejected -> "downloadRejected"
                        PlayBackApiErrorReason.TooManyDownloads -> "tooManyDownloads"
                        PlayBackApiErrorReason.DownloadedVideoWatchForbidden -> "DownloadedVideoWatchForbidden"
                        else -> ""
                    },
                    billingUrl = error?.details?.billingUrl.orEmpty(),
                    productId = error?.details?.productId ?: 0L
                )
            )
    }
}
