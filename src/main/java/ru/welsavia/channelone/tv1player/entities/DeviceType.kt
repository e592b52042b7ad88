/*
 * Enumerates device kinds, each pairing a lowercase type name with an OS label.
 */
package ru.welsavia.channelone.tv1player.entities

internal enum class DeviceType(val type: String, val os: String) {
    MOBILE("mobile", "Android"),
    TABLET("tablet", "Android"),
    TV("tv", "AndroidTV")
}
