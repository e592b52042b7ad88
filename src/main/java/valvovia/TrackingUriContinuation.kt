package valvovia

import android.net.Uri

// Tracks the uri, reporting failures through the owner's callback
suspend fun trackingUri(owner: TrackingHost, uri: Uri) {
    // Both values are read from owner at call time and passed on.
    val tracker = owner.tracker
    val onTrackingFailed = owner.onTrackingFailed
    SharedHelpers.trackUri(uri, tracker, onTrackingFailed)
}
