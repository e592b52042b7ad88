/*
 * Kind of profile, serialized in lowercase as adult or kid.
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaProfileType {
    @SerialName("adult")
    ADULT,
    @SerialName("kid")
    KID
}
