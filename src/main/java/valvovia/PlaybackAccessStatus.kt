package valvovia

/*
 * The outcomes of a playback access check, as PlaybackController handles them (written from its
 * branches). Each carries the server message, which may be null; TrialProhibited is the built
 * trial outcome.
 */

/** Access is granted: the controller sends the playback event and completes. */
data object AccessGranted : DownloadStatus2 {
    override val message: String? = null
}

/** An error outside the playback statuses; reason tells blocked and suspended accounts apart. */
data class AccessError(
    override val message: String?,
    val reason: Any?,
) : DownloadStatus2

/** AccessError reason of a blocked account. */
data object BlockedReason

/** AccessError reason of a suspended account. */
data object SuspendedReason

data class FreeMediaAccess(override val message: String?) : DownloadStatus2

data class DownloadUnavailable(override val message: String?) : DownloadStatus2

data class DownloadRejected(override val message: String?) : DownloadStatus2

data class TooManyDownloads(override val message: String?) : DownloadStatus2

data class BindDenied(override val message: String?) : DownloadStatus2

data class TooManyDevices(override val message: String?) : DownloadStatus2

data class DownloadForbidden(override val message: String?) : DownloadStatus2

data class NotEnoughStreams(override val message: String?) : DownloadStatus2

/** A purchase is needed; url is the offers address, used when the content has no licenses. */
data class PurchaseRequired(
    override val message: String?,
    val url: String?,
) : DownloadStatus2

/** The user has to confirm before playback; itemId is sent as 0 when missing. */
data class ConfirmationRequired(
    override val message: String?,
    val itemId: Long?,
) : DownloadStatus2
