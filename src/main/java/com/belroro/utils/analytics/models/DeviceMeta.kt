/*
 * Describes the app and device as one value that kotlinx.serialization can encode, with shorter
 * JSON names for several properties and a custom UUID serializer, and that Android can pass as a
 * Parcelable. Parcel writing and reading are positional, so their orders must match.
 */
package com.belroro.utils.analytics.models

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import valvovia.UuidConstants
import valvovia.UuidSerializer

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class DeviceMeta(
    @EncodeDefault val appVersion: String = "2.7.6",
    @Serializable(UuidSerializer::class) @SerialName("id") val deviceId: UUID = UuidConstants.DEFAULT,
    @SerialName("model") val deviceModel: String = "",
    val os: String = "android",
    val osVersion: String = "",
    val resolution: String = "",
    @SerialName("type") val deviceType: String = "",
    @SerialName("vendor") val deviceVendor: String = "",
    val browserName: String? = null,
    val browserVersion: String? = null
) : Parcelable {

    /**
     * Writes all ten properties in constructor order. createFromParcel reads them back in the same
     * order, so any added or reordered property must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(appVersion)
            writeSerializable(deviceId)
            writeString(deviceModel)
            writeString(os)
            writeString(osVersion)
            writeString(resolution)
            writeString(deviceType)
            writeString(deviceVendor)
            writeString(browserName)
            writeString(browserVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        internal val EMPTY = DeviceMeta()

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMeta> = object : Parcelable.Creator<DeviceMeta> {
            // The !! calls make a null in any of the first eight string slots throw. Only the two
            // browser fields can come back null.
            override fun createFromParcel(source: Parcel): DeviceMeta = DeviceMeta(
                source.readString()!!,
                source.readSerializable() as UUID,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<DeviceMeta?> = arrayOfNulls(size)
        }
    }
}
