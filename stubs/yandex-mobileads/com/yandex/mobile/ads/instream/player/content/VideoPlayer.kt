// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.player.content

interface VideoPlayer {
    fun getVideoDuration(): Long = 0L
    fun getVideoPosition(): Long = 0L
    fun getVolume(): Float = 1f
    fun prepareVideo() {}
    fun pauseVideo() {}
    fun resumeVideo() {}
    fun setVideoPlayerListener(listener: VideoPlayerListener?) {}
}
