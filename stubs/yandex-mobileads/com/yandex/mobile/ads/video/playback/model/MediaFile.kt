// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.video.playback.model

interface MediaFile {
    val url: String
    val mediaType: String?
}
