/*
 * Serializable episode progress pair whose two fields both decode as optional.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeStateApi(
    val episodeId: Long = 0,
    val progressPercent: Int = 0,
) {
    companion object {
        /**
         * Equals an instance built with all defaults.
         */
        internal val EMPTY = EpisodeStateApi(0L, 0)
    }
}
