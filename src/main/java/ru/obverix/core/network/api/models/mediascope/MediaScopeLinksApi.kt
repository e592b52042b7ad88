/*
 * Holds the stop, play, heartbeat and pause endpoint URLs, read from snake_case JSON keys; any key
 * missing from the input decodes to an empty string.
 */
package ru.obverix.core.network.api.models.mediascope

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaScopeLinksApi(
    @SerialName("stop_endpoint_url")
    val stopEndpoint: String = "",
    @SerialName("play_endpoint_url")
    val playEndpoint: String = "",
    @SerialName("heartbeat_endpoint_url")
    val heartBeatEndpoint: String = "",
    @SerialName("pause_endpoint_url")
    val pauseEndpoint: String = ""
)
