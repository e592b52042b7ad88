package ru.welsavia.channelone.tv1player.util

import android.net.wifi.WifiManager
import java.net.InetAddress

/**
 * Network helpers for cast discovery.
 */
object NetworkUtils {
    /**
     * The Wi-Fi address of this device, which cast discovery binds to; null when Wi-Fi has no
     * address.
     */
    @Suppress("DEPRECATION")
    fun getCastInetAddress(wifi: WifiManager): InetAddress? {
        val ip = wifi.connectionInfo?.ipAddress ?: return null
        if (ip == 0) return null
        val bytes = byteArrayOf(
            (ip and 0xff).toByte(),
            (ip shr 8 and 0xff).toByte(),
            (ip shr 16 and 0xff).toByte(),
            (ip shr 24 and 0xff).toByte()
        )
        return try {
            InetAddress.getByAddress(bytes)
        } catch (e: Exception) {
            null
        }
    }
}
