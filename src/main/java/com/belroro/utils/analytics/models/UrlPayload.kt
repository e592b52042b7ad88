/*
 * Holds a URL split into base, path and params strings, serializable by kotlinx.serialization and
 * parcelable for Android; the parcel form is the three strings written and read in the same fixed
 * order.
 */
package com.belroro.utils.analytics.models

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class UrlPayload(
    val base: String = "",
    val path: String = "",
    val params: String = ""
) : Parcelable {
    companion object {
        val EMPTY = UrlPayload()

        @JvmField
        val CREATOR: Parcelable.Creator<UrlPayload> = object : Parcelable.Creator<UrlPayload> {
            // Reads fields in the order writeToParcel writes them; a null string in the parcel
            // throws here.
            override fun createFromParcel(parcel: Parcel): UrlPayload = UrlPayload(
                base = parcel.readString()!!,
                path = parcel.readString()!!,
                params = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<UrlPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(base)
        dest.writeString(path)
        dest.writeString(params)
    }
}
