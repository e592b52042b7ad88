// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

interface InstreamAd {
    val adBreaks: List<InstreamAdBreak>
}
