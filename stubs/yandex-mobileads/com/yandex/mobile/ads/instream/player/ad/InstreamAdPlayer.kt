// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.player.ad

import com.yandex.mobile.ads.video.playback.model.VideoAd

interface InstreamAdPlayer {
    fun setInstreamAdPlayerListener(instreamAdPlayerListener: InstreamAdPlayerListener?)
    fun prepareAd(videoAd: VideoAd)
    fun playAd(videoAd: VideoAd)
    fun pauseAd(videoAd: VideoAd)
    fun resumeAd(videoAd: VideoAd)
    fun stopAd(videoAd: VideoAd)
    fun skipAd(videoAd: VideoAd)
    fun releaseAd(videoAd: VideoAd)
    fun setVolume(videoAd: VideoAd, volume: Float)
    fun getVolume(videoAd: VideoAd): Float
    fun getAdDuration(videoAd: VideoAd): Long = 0L
    fun getAdPosition(videoAd: VideoAd): Long
    fun isPlayingAd(videoAd: VideoAd): Boolean
}
