// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}
