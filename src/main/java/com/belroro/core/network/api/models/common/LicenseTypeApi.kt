package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.LicenseTypeApiSerializer

@Serializable(with = LicenseTypeApiSerializer::class)
public sealed class LicenseTypeApi {
    public companion object {
        /**
         * This is the same serializer as in the annotation; callers must cast the result.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.LicenseTypeApiSerializer
    }
}
