/*
 * Maps DRM scheme names in playback JSON to enum constants.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DrmTypeApi {
    @SerialName("widevine")
    WideWine,
    @SerialName("playready")
    PlayReady,
    @SerialName("fairplay")
    FairPlay,
    /**
     * Has no SerialName, so its JSON name is the constant name itself.
     */
    Unknown
}
