// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.player.ad

import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError
import com.yandex.mobile.ads.video.playback.model.VideoAd

interface InstreamAdPlayerListener {
    fun onAdPrepared(videoAd: VideoAd)
    fun onAdStarted(videoAd: VideoAd)
    fun onAdPaused(videoAd: VideoAd)
    fun onAdResumed(videoAd: VideoAd)
    fun onAdCompleted(videoAd: VideoAd)
    fun onAdSkipped(videoAd: VideoAd)
    fun onAdStopped(videoAd: VideoAd)
    fun onAdBufferingStarted(videoAd: VideoAd) {}
    fun onAdBufferingFinished(videoAd: VideoAd) {}
    fun onVolumeChanged(videoAd: VideoAd, volume: Float)
    fun onError(videoAd: VideoAd, error: InstreamAdPlayerError)
}
