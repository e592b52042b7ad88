/*
 * Serializable episode model in which every property has a default, so a payload that omits any
 * field still decodes, getting zero, an empty string, false or the nested type's EMPTY value. It
 * nests season, assets, state and parent-content objects beside the plain fields.
 */
package valvovia

import ru.obverix.core.network.api.models.common.SeasonApi

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.EpisodeStateApi

@Serializable
data class EpisodeApi(
    val id: Long = 0,
    val title: String = "",
    val season: SeasonApi = SeasonApi.EMPTY,
    val assets: AssetsApi = AssetsApi.EMPTY,
    val number: Long = 0,
    val originalTitle: String = "",
    val description: String = "",
    val shortDescription: String = "",
    val playbackUrl: String = "",
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val free: Boolean = false,
    val state: EpisodeStateApi = EpisodeStateApi.EMPTY,
    val publishDate: String = "",
    val isFromCache: Boolean = false,
    val content: EpisodeParentContentApi = EpisodeParentContentApi.EMPTY
)
