package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.LegalInfoApiSerializer

@Serializable(with = LegalInfoApiSerializer::class)
public sealed class LegalInfoApi {
    public companion object {
        public fun serializer(): valvovia.KSerializer<*> = valvovia.LegalInfoApiSerializer
    }
}
