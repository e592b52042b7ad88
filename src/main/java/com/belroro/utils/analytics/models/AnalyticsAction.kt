/*
 * Analytics event actions, serialized by kotlinx.serialization as their SerialName strings, such
 * as "view_skeleton" for SKELETON.
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED", "EnumNaming")
@Serializable
enum class AnalyticsAction {
    @SerialName("view") VIEW,
    @SerialName("view_skeleton") SKELETON,
    @SerialName("click") CLICK,
    @SerialName("show") SHOW,
    @SerialName("error") ERROR,
    /**
     * Has no SerialName, so it serializes as "UNKNOWN".
     */
    UNKNOWN,
}
