/*
 * Holds a support-service reply: a result flag with optional info and error parts, read through a
 * custom serializer.
 */
package com.belroro.core.network.api.models.support

import kotlinx.serialization.Serializable
import valvovia.UsedeskResponseApiSerializer

@Serializable(with = UsedeskResponseApiSerializer::class)
data class UsedeskResponseApi(
    val result: Boolean,
    val info: UserDeskInfoApi?,
    val error: UserDeskErrorsApi?,
)
