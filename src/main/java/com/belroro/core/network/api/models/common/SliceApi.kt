package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.KSerializer
import valvovia.SliceApiSerializer

@Serializable(with = SliceApiSerializer::class)
public sealed class SliceApi<D> {
    public companion object {
        /**
         * Takes the serializer for D, because SliceApiSerializer is parameterized by it.
         */
        public fun <D : Any> serializer(typeSerial0: KSerializer<D>): KSerializer<*> = valvovia.SliceApiSerializer(typeSerial0)
    }
}
