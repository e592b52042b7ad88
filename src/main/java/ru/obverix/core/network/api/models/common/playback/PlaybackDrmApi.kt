/*
 * Serializable DRM block holding Widevine license data; every level has defaults, so a missing
 * widevine object or laUrl key decodes to empty values.
 */
package ru.obverix.core.network.api.models.common.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaybackDrmApi(val widevine: DrmDataApi = DrmDataApi.EMPTY) {

    @Serializable
    data class DrmDataApi(@SerialName("laUrl") val licenseUrl: String = String()) {
        companion object {
            val EMPTY = DrmDataApi()
        }
    }

    companion object {
        internal val EMPTY = PlaybackDrmApi()
    }
}
