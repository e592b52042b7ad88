package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.ChangePasswordApiSerializer

@Serializable(with = ChangePasswordApiSerializer::class)
sealed class ChangePasswordApi {
    object EmptyChangePasswordApi : ChangePasswordApi()

    /**
     * status may be null, while error is always non-null.
     */
    data class ChangePasswordState(val status: Int?, val error: String) : ChangePasswordApi()
}
