// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

interface InstreamAdBreakEventListener {
    fun onInstreamAdBreakPrepared()

    fun onInstreamAdBreakStarted()

    fun onInstreamAdBreakCompleted()

    fun onInstreamAdBreakError(message: String)
}
