package ru.welsavia.channelone.tv1player.util

import java.net.NetworkInterface

/**
 * MAC address of the Wi-Fi interface (wlan0), read once at SDK start, as colon-separated hex.
 * Empty when the interface is missing or hides its address.
 */
object MacAddressHelper {
    @Volatile
    var mac: String = ""
        private set

    fun init() {
        mac = try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { String.format("%02X", it) }
                .orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
