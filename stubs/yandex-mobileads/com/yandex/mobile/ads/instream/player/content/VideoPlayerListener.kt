// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.player.content

interface VideoPlayerListener {
    fun onVideoPrepared()
    fun onVideoCompleted()
    fun onVideoPaused()
    fun onVideoResumed()
    fun onVideoError()
}
