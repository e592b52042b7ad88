/*
 * Carries an account UUID, a profile UUID and a billing string that kotlinx.serialization can
 * encode (UUIDs through UUIDSerializer) and that can pass through an Android Parcel. writeToParcel
 * and ClientPayloadCreator.createFromParcel handle the same three fields in the same order.
 */
package com.belroro.utils.analytics.models

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.serialization.Serializable
import valvovia.UUIDSerializer
import valvovia.UuidConstants

@Serializable
data class ClientPayload (
    @Serializable(with = UUIDSerializer::class)
    val accountId: UUID = UuidConstants.DEFAULT,
        
    @Serializable(with = UUIDSerializer::class)
    val profileId: UUID = UuidConstants.DEFAULT,
        
    val billingId: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must stay account, profile, billing to match the reads in createFromParcel.
        // Swapping the two UUID writes would silently exchange them on read.
        dest.writeSerializable(accountId)
        dest.writeSerializable(profileId)
        dest.writeString(billingId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientPayload> = ClientPayloadCreator()

        /**
         * Instance built entirely from the constructor defaults.
         */
        internal val EMPTY = ClientPayload()
    }

    class ClientPayloadCreator : Parcelable.Creator<ClientPayload> {
        override fun createFromParcel(parcel: Parcel): ClientPayload {
            return ClientPayload(
                accountId = parcel.readSerializable() as UUID,
                profileId = parcel.readSerializable() as UUID,
                billingId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClientPayload?> {
            return arrayOfNulls(size)
        }
    }
}
