/*
 * Describes one playback trailer for kotlinx serialization, where every field has a default, so
 * keys missing from the input fall back to these values.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.Serializable

/**
 * The defaults also give a no-argument constructor, which EMPTY below uses.
 */
@Serializable
data class PlayBackTrailerApi(
    val id: Long = 0L,
    val title: String = "",
    val description: String = "",
    val isMain: Boolean = false,
    val content: PlaybackContentApi = PlaybackContentApi.EMPTY,
    val duration: Double = 0.0,
){
    companion object {
        // Instance with every field at its default value
        internal val EMPTY = PlayBackTrailerApi()
    }
}
