/*
 * Serializable playback item whose every field has a zero or empty default, so absent JSON keys
 * still decode.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackContentApi(
    val id: Long = 0,
    val title: String = "",
    val url: String = "",
    val webUrl: String = String(),
) {
    companion object {
        /**
         * All-default instance, visible only inside this module.
         */
        internal val EMPTY = PlaybackContentApi()
    }
}
