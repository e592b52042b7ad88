/*
 * Parcelable user profile that Moshi maps from the userId and userName JSON keys, with shared
 * companion instances for stub and empty states. The isStub and isEmpty checks compare against
 * those instances, and toSimpleProfile keeps every field except the id.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.source.database.app.UUIDConverter
import com.squareup.moshi.Json
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    @Json(name = "userId")
    val id: UUID = UUIDConverter.defaultUuid,
    @Json(name = "userName")
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
) : Parcelable {
    companion object {
        val IS_STUB = Profile()

        val EMPTY_KID = Profile(isKid = true)
        val EMPTY_ADULT = Profile(isKid = false)
    }

    val isEmpty: Boolean
        get() = this === EMPTY_KID || this == EMPTY_ADULT

    /**
     * This is an identity check, so only the IS_STUB instance counts; an equal Profile built
     * elsewhere, such as Profile(), is not the stub.
     */
    val isStub: Boolean
        get() = this === IS_STUB

    fun toSimpleProfile(): SimpleProfile {
        return SimpleProfile(name, avatarUrl, isKid)
    }

    data class SimpleProfile(
        @Json(name = "userName")
        val name: String = "",
        val avatarUrl: String = "",
        val isKid: Boolean = false,
    )
}
