package ru.welsavia.channelone.tv1player.util

import android.content.Context

/**
 * The device's advertising id, fetched once at SDK start. Null until the fetch has finished or
 * when the id is not available.
 */
object GaidProvider {
    val gaid: String?
        get() = AdvertisingIdHelper.getInstance().advertisingId

    fun init(context: Context) {
        AdvertisingIdHelper.getInstance().fetchAdvertisingId(context)
    }
}
