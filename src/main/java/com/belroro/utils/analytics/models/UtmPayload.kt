/*
 * Carries five optional UTM tag values, serializable by kotlinx.serialization and parcelable for
 * Android; each field is written and read as one nullable string in the order campaign, content,
 * medium, source, term.
 */
package com.belroro.utils.analytics.models

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class UtmPayload(
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val utmMedium: String? = null,
    val utmSource: String? = null,
    val utmTerm: String? = null,
) : Parcelable {
    companion object {
        val EMPTY = UtmPayload()

        @JvmField
        val CREATOR: Parcelable.Creator<UtmPayload> = object : Parcelable.Creator<UtmPayload> {
            // Reads in the same order writeToParcel writes; an unset tag comes back as null,
            // unlike UrlPayload, which rejects null.
            override fun createFromParcel(parcel: Parcel): UtmPayload = UtmPayload(
                utmCampaign = parcel.readString(),
                utmContent = parcel.readString(),
                utmMedium = parcel.readString(),
                utmSource = parcel.readString(),
                utmTerm = parcel.readString()
            )

            override fun newArray(size: Int): Array<UtmPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes without matching createFromParcel would swap tag values silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(utmCampaign)
        dest.writeString(utmContent)
        dest.writeString(utmMedium)
        dest.writeString(utmSource)
        dest.writeString(utmTerm)
    }
}
