/*
 * Lists onboarding types; SerialName maps each lowercase wire string to a constant.
 */
package ru.obverix.core.network.api.models.common.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OnBoardingTypeApi {

    @SerialName("register")
    Registration,

    @SerialName("image")
    Image,

    @SerialName("video")
    Video,

    /**
     * Without a SerialName, this decodes only from the string "Unknown".
     */
    Unknown
}
