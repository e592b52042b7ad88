/*
 * Holds player audio, subtitle and video-quality settings for kotlinx serialization; every field
 * defaults to null, so JSON lacking any key still decodes.
 */
package ru.obverix.core.network.api.models.common.playerconfig

import kotlinx.serialization.Serializable

import ru.obverix.core.network.api.models.common.VideoQualityApi

@Serializable
data class PlayerConfigApi(
    val audioLanguage: String? = null,
    val audioLabel: String? = null,
    val subLanguage: String? = null,
    val subLabel: String? = null,
    val subSize: PlayerSubtitlesTextSizeApi? = null,
    val subStyle: PlayerSubtitlesStyleApi? = null,
    val videoQuality: VideoQualityApi? = null,
)
