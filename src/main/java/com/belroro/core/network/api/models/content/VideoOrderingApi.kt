package com.belroro.core.network.api.models.content

import valvovia.KSerializer
import valvovia.VideoOrdering

class VideoOrderingApi {

    /**
     * Callers must cast the star-projected result. A non-KSerializer cached value throws
     * ClassCastException here.
     */
    companion object {
        // The serializer is created lazily and cached.
        fun serializer(): KSerializer<*> = VideoOrdering.lazyDefault.value as KSerializer<*>
    }

}
