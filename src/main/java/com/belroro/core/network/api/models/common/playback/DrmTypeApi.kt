package com.belroro.core.network.api.models.common.playback

import valvovia.DrmTypeSerializers
import valvovia.KSerializer

class DrmTypeApi {

    /**
     * With no annotation, callers get the serializer here. The cast throws ClassCastException if
     * the value is not a KSerializer.
     */
    companion object {
        // The serializer is created lazily and cached.
        fun serializer(): KSerializer<*> = DrmTypeSerializers.lazySerializer.value as KSerializer<*>
    }

}
