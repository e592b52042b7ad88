/*
 * Holds three nullable API keys and a non-null list of segment type strings.
 */
package ru.welsavia.channelone.tv1player.p2p.model

data class TeleportConfig(
    val apiKey: String?,
    val dashApiKey: String?,
    val hlsApiKey: String?,
    val segmentTypes: List<String>,
)
