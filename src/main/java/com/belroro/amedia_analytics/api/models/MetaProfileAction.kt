/*
 * Profile actions, serialized in snake case as "logout", "parent_control" and "profile_confirm".
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaProfileAction {
    @SerialName("logout")          LOGOUT,
    @SerialName("parent_control")  PARENT_CONTROL,
    @SerialName("profile_confirm") PROFILE_CONFIRM,
}
