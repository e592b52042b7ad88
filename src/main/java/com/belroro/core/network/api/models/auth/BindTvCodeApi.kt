package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.BindTvCodeSerializer

/**
 * code is nullable, so callers must handle its absence.
 */
@Serializable(with = BindTvCodeSerializer::class)
data class BindTvCodeApi(val code: String?)
