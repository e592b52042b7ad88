/*
 * Profile actions, each serialized as a verb-plus-Profile name, such as createProfile or
 * switchProfile, instead of the constant name.
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaProfileAction {
    @SerialName("newProfile")
    NEW,
    @SerialName("createProfile")
    CREATE,
    @SerialName("editProfile")
    EDIT,
    @SerialName("deleteProfile")
    DELETE,
    @SerialName("switchProfile")
    SWITCH
}
