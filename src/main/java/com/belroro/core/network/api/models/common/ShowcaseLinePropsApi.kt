package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.ShowcaseLinePropsApiSerializer

@Serializable(with = ShowcaseLinePropsApiSerializer::class)
public sealed class ShowcaseLinePropsApi {
    public companion object {
        /**
         * Returns the serializer named in the annotation; the star-projected result needs a cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.ShowcaseLinePropsApiSerializer
    }
}
