package com.belroro.core.network.api.models.common.playerconfig

import valvovia.KSerializer
import valvovia.PlayerSubtitlesStyleApiEnum

class PlayerSubtitlesStyleApi {

    /**
     * The result is star-projected, so callers must cast it before use. A non-KSerializer value
     * throws ClassCastException.
     */
    companion object {
        // The serializer is created lazily and cached.
        fun serializer(): KSerializer<*> = PlayerSubtitlesStyleApiEnum.lazyDefault.value as KSerializer<*>
    }

}
