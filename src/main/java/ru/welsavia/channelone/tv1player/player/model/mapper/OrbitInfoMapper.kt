package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

/**
 * The orbit a viewer was matched to, as the player keeps it. The orbit's lists come from the
 * remote config untyped; entries of another type are dropped.
 */
internal object OrbitInfoMapper {
    fun map(orbit: Orbit): OrbitInfo = OrbitInfo(
        timezones = orbit.timezones.filterIsInstance<String>(),
        regionIsoCode = orbit.regionIsoCode.filterIsInstance<String>(),
        geoNameIds = orbit.geoNameIds.mapNotNull { (it as? Number)?.toInt() },
        epgId = orbit.epgId
    )
}
