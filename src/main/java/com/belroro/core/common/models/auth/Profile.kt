/*
 * Serializable profile behind IProfile, with a nested SimpleProfile behind ISimpleProfile that
 * reads the same JSON keys for id, avatar and name but has no active flag.
 */
package com.belroro.core.common.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    @SerialName("profile_id") override val profileId: Int?,
    @SerialName("avatar") override val avatar: String?,
    @SerialName("name") override val name: String?,
    @SerialName("active") override val active: Boolean?,
) : IProfile {
    @Serializable
    data class SimpleProfile(
        @SerialName("profile_id") override val profileId: Int?,
        @SerialName("avatar") override val avatar: String?,
        @SerialName("name") override val name: String?,
    ) : ISimpleProfile
}
