/*
 * Models playback DRM data, where both the outer type and the nested DrmDataApi use their own
 * imported serializers instead of generated ones.
 */
package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.DrmDataApiSerializer
import valvovia.PlaybackDrmApiSerializer

@Serializable(with = PlaybackDrmApiSerializer::class)
class PlaybackDrmApi {

    @Serializable(with = DrmDataApiSerializer::class)
    class DrmDataApi

}
