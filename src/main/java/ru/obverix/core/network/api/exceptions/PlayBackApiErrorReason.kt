/*
 * Lists the playback refusal reasons, mapping each camelCase wire string to a Kotlin constant.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlayBackApiErrorReason {
    @SerialName("subscriptionRequired")
    SubscriptionRequired,
    @SerialName("trialProhibited")
    TrialProhibited,
    @SerialName("simultaneouslyPlaybackError")
    SimultaneouslyPlaybackError,
    @SerialName("tooManyDevices")
    TooManyDevices,
    @SerialName("devicesReauthorizationLimit")
    DevicesReauthorizationLimit,
    @SerialName("JWTMissingDeviceHash")
    JWTMissingDeviceHash,
    @SerialName("billingUnreachable")
    BillingUnreachable,
    @SerialName("downloadRejected")
    DownloadRejected,
    @SerialName("tooManyDownloads")
    TooManyDownloads,
    /**
     * Without a SerialName, these two constants use their Kotlin names as their serialized
     * strings; Unknown is the default reason in the details payload.
     */
    DownloadedVideoWatchForbidden,
    Unknown
}
