/*
 * Builds a GeoInfo from balancer data, using an empty string for the geo and country when the data
 * is null or lacks them.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.GeoInfo

internal object GeoInfoMapper {
    @JvmStatic
    fun toGeoInfo(data: BalancerData?) : GeoInfo {
        val code = data?.geo ?: ""
        val country = data?.country ?: ""
        return GeoInfo(
            geo = code,
            country = country
        )
    }
}
