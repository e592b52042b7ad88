// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

import java.util.ArrayDeque

class InstreamAdBreakQueue<T>(items: Collection<T> = emptyList()) {
    private val items = ArrayDeque(items)

    val count: Int get() = items.size

    fun poll(): T? = items.poll()
}
