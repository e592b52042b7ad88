/*
 * Profile model that can be stored through kotlinx serialization, passed in an Android Parcel, or
 * built from the API profile. Parceling writes the id, name, avatar URL and kid flag in a fixed
 * order, and ProfileCreator reads them back in that same order. The companion sentinels are told
 * apart from real data by reference identity, not by field values.
 */
package com.belroro.repositories.models.legacy.auth

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.serialization.Serializable
import valvovia.UuidConstants
import valvovia.UuidSerializer
import ru.obverix.core.network.api.models.auth.ProfileApi

@Serializable
data class Profile(
    @Serializable(with = UuidSerializer::class)
    val id: UUID = UuidConstants.DEFAULT,
    val name: String = "",
    val avatarUrl: String = "",
    val isKid: Boolean = false,
) : Parcelable {
    /**
     * Если данные передаются в профиле как пустые.
     */
    fun isEmpty(): Boolean {
        // Объекты EMPTY_ADULT и EMPTY_KID считаются "пустыми"
        return this === EMPTY_ADULT || this === EMPTY_KID
    }

    /**
     * Если данные профиля stub
     */
    fun isStub(): Boolean {
        return this === STUB
    }

    /**
     * Drops the id and keeps only the displayed fields.
     */
    fun toSimpleProfile() : SimpleProfile {
        return SimpleProfile(name, avatarUrl, isKid)
    }

    data class SimpleProfile(
        val name: String,
        val avatarUrl: String,
        val isKid: Boolean,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. isKid is written as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
        dest.writeInt(if (isKid) 1 else 0)
    }

    companion object {
        val EMPTY_ADULT = Profile()
        val EMPTY_KID = Profile(isKid = true)
        /**
         * STUB equals EMPTY_ADULT by value, so only isStub's identity check separates them. A
         * parceled copy of either one is neither stub nor empty.
         */
        val STUB = Profile()

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = ProfileCreator()

        fun fromApi(value: ProfileApi): Profile {
            return value.let {
                Profile(
                    UUID(it.id.mostSignificantBits, it.id.leastSignificantBits),
                    it.name,
                    it.avatarUrl,
                    it.isKid,
                )
            }
        }
    }

    class ProfileCreator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                parcel.readSerializable() as UUID,
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
