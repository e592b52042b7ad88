// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.video.playback

import com.yandex.mobile.ads.video.playback.model.VideoAd

interface VideoAdPlaybackListener {
    fun onAdPrepared(currentAd: VideoAd)
    fun onAdStarted(currentAd: VideoAd)
    fun onAdPaused(currentAd: VideoAd)
    fun onAdResumed(currentAd: VideoAd)
    fun onAdCompleted(currentAd: VideoAd)
    fun onAdSkipped(currentAd: VideoAd)
    fun onAdStopped(currentAd: VideoAd)
    fun onAdClicked(currentAd: VideoAd)
    fun onAdError(currentAd: VideoAd)
    fun onImpression(currentAd: VideoAd)
    fun onVolumeChanged(currentAd: VideoAd, volume: Float)
}
