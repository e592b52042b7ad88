package valvovia

import android.net.Uri
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.ctc_android_adsdk.view.VPaidView as TrackingHost

// Tracks the uri, reporting failures through the owner's callback
suspend fun trackingUri(owner: TrackingHost, uri: Uri) {
    // Both values are read from owner at call time and passed on.
    val tracker = owner.vastSettings?.httpClientSettings
    val onTrackingFailed = owner.onTrackingFailed
    NetworkManager.requestUrl(uri, tracker, onTrackingFailed)
}
