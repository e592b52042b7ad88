/*
 * Lists four channel group kinds, including Unknown, and decodes them through a custom serializer.
 */
package com.belroro.core.network.api.models.tv

import kotlinx.serialization.Serializable

@Serializable(with = GroupTypeApiSerializer::class)
enum class GroupTypeApi {
    Channel,
    Tv,
    Radio,
    Unknown
}
