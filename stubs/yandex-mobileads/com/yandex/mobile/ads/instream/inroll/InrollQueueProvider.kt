// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream.inroll

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdBreakQueue

class InrollQueueProvider(context: Context, instreamAd: InstreamAd) {
    /** An ad from this stand-in carries no breaks. */
    val queue: InstreamAdBreakQueue<Inroll> = InstreamAdBreakQueue()
}
