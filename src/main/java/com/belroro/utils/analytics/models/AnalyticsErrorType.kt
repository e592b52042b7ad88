/*
 * Ways an analytics error can be shown, serialized as snake_case SerialName strings, so PopUp
 * becomes "popup".
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED", "EnumNaming")
@Serializable
enum class AnalyticsErrorType {
    @SerialName("full_screen") FullScreen,
    @SerialName("on_screen") OnScreen,
    @SerialName("popup") PopUp,
    @SerialName("overlay") Overlay,
}
