/*
 * Reasons the playback API gives for rejecting playback. Each constant is bound through
 * SerialValue to its exact wire string, and a serializer for the enum is provided lazily.
 */
package valvovia;

import com.belroro.core.network.api.exceptions.PlayBackApiErrorReason$Companion;

@SerializableEnum
public enum PlaybackApiErrorReason {
    @SerialValue("subscriptionRequired")
    SubscriptionRequired,
    @SerialValue("trialProhibited")
    TrialProhibited,
    @SerialValue("simultaneouslyPlaybackError")
    SimultaneouslyPlaybackError,
    @SerialValue("tooManyDevices")
    TooManyDevices,
    @SerialValue("devicesReauthorizationLimit")
    DevicesReauthorizationLimit,
    /**
     * These wire strings are matched exactly, including case, and two of them begin with an
     * uppercase letter, unlike the rest. Changing either breaks decoding of those values.
     */
    @SerialValue("JWTMissingDeviceHash")
    JWTMissingDeviceHash,
    @SerialValue("billingUnreachable")
    BillingUnreachable,
    @SerialValue("downloadRejected")
    DownloadRejected,
    @SerialValue("tooManyDownloads")
    TooManyDownloads,
    @SerialValue("DownloadedVideoWatchForbidden")
    DownloadedVideoWatchForbidden,
    @SerialValue("subscriptionRetryRequired")
    SubscriptionRetryRequired;


    public static final PlayBackApiErrorReason$Companion Companion = new PlayBackApiErrorReason$Companion();

    /**
     * The serializer comes from SerializerProvider variant 28 and is wrapped in a lazy value,
     * built in PUBLICATION mode.
     */
    public static final LazyValue lazyErrorReason = LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider(28));

    PlaybackApiErrorReason() {
    }
}
