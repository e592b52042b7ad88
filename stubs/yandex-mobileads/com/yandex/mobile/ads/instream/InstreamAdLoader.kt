// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

import android.content.Context
import android.os.Handler
import android.os.Looper

class InstreamAdLoader(private val context: Context) {
    private var listener: InstreamAdLoadListener? = null

    fun setInstreamAdLoadListener(listener: InstreamAdLoadListener?) {
        this.listener = listener
    }

    /** Answers on the main thread, after the caller has set its listener. */
    fun loadInstreamAd(context: Context, configuration: InstreamAdRequestConfiguration) {
        Handler(Looper.getMainLooper()).post {
            listener?.onInstreamAdFailedToLoad("No ad for page ${configuration.pageId}")
        }
    }
}
