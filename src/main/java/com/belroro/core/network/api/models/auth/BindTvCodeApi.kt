/*
 * Wraps a single code string, which may be null.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class BindTvCodeApi(val code: String?)
