/*
 * Serializable group of four endpoint strings, each empty when absent from input.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class MediaScopeLinksApi(
    val stopEndpoint: String = "",
    val playEndpoint: String = "",
    val heartBeatEndpoint: String = "",
    val pauseEndpoint: String = "",
)
