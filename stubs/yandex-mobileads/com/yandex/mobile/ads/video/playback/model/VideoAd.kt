// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.video.playback.model

interface VideoAd {
    val mediaFile: MediaFile
    val info: String?
    val adInfo: AdInfo
    val adPodInfo: AdPodInfo
}

interface AdInfo {
    val adId: String?
    val bannerId: String?
    val advertiserInfo: String?
}

interface AdPodInfo {
    val adsCount: Int
}
