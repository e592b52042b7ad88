/*
 * Group type enum bound to JSON strings by serial name.
 */
package ru.obverix.core.network.api.models.tv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GroupTypeApi {
    @SerialName("gov")
    Government,

    @SerialName("obverix")
    Obverix,

    @SerialName("live")
    Live,

    Unknown
}
