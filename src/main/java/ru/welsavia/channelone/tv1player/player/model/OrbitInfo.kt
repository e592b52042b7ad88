/*
 * Immutable geographic and schedule identifiers, compared and hashed by value through the data
 * class.
 */
package ru.welsavia.channelone.tv1player.player.model

data class OrbitInfo(
    val timezones: List<String>,
    val regionIsoCode: List<String>,
    val geoNameIds: List<Int>,
    val epgId: Int
) {
    companion object
}
