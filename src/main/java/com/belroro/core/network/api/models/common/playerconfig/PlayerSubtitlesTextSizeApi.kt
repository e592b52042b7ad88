package com.belroro.core.network.api.models.common.playerconfig

import valvovia.KSerializer
import valvovia.SubtitleTextSize

class PlayerSubtitlesTextSizeApi {

    /**
     * The return type is star-projected. The cast throws ClassCastException if the cached value is
     * not a KSerializer.
     */
    companion object {
        // The serializer is created lazily and cached.
        fun serializer(): KSerializer<*> = SubtitleTextSize.sizeLazy.value as KSerializer<*>
    }

}
