// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.inroll

import com.yandex.mobile.ads.instream.InstreamAdBreakEventListener
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener

interface Inroll {
    fun setListener(listener: InstreamAdBreakEventListener?)

    fun setVideoAdPlaybackListener(listener: VideoAdPlaybackListener?)

    fun prepare(adPlayer: InstreamAdPlayer)

    fun play(adView: InstreamAdView)

    fun pause()

    fun resume()

    fun invalidate()
}
