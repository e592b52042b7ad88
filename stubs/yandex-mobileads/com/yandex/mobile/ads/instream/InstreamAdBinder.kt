// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

import android.content.Context
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.instream.player.content.VideoPlayer
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener

class InstreamAdBinder(
    private val context: Context,
    private val instreamAd: InstreamAd,
    private val adPlayer: InstreamAdPlayer,
    private val videoPlayer: VideoPlayer,
) {
    private var instreamAdListener: InstreamAdListener? = null
    private var playbackListener: VideoAdPlaybackListener? = null

    fun setInstreamAdListener(listener: InstreamAdListener?) {
        instreamAdListener = listener
    }

    fun setVideoAdPlaybackListener(listener: VideoAdPlaybackListener?) {
        playbackListener = listener
    }

    /** The ad holds no breaks, so binding completes it at once. */
    fun bind(adView: InstreamAdView) {
        instreamAdListener?.onInstreamAdCompleted()
    }

    fun unbind() {
        instreamAdListener = null
        playbackListener = null
    }
}
