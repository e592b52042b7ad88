/*
 * Holds the outcome of one request: response text, status code, start time, duration and a failure
 * flag. It can be serialized with kotlinx.serialization and also passed through an Android Parcel.
 * When no start time is given, the current time is formatted when the object is built.
 * writeToParcel and EmMetaCreator must use the same field order, because the parcel is read back
 * by position.
 */
package com.belroro.utils.analytics.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
data class EmMeta(
    val emResponse: String = "",
    val emResponseStatus: Int = 0,
    val emStartRequestTime: String = DATE_FORMAT.format(Date()),
    val emRequestDurationMs: Long = 0L,
    val emRequestFailed: Boolean = false
) : Parcelable {

    companion object {
        @SuppressLint("ConstantLocale")
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            // Set to UTC so that the literal 'Z' the pattern appends is true, rather than tagging
            // local time as UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val EMPTY = EmMeta()
        @JvmField
        val CREATOR: Parcelable.Creator<EmMeta> = EmMetaCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emResponse)
        dest.writeInt(emResponseStatus)
        dest.writeString(emStartRequestTime)
        dest.writeLong(emRequestDurationMs)
        // Parcel has no boolean slot here, so the flag is written as 1 or 0, and createFromParcel
        // reads any nonzero value back as true.
        dest.writeInt(if (emRequestFailed) 1 else 0)
    }

    class EmMetaCreator : Parcelable.Creator<EmMeta> {
        override fun createFromParcel(parcel: Parcel) = EmMeta(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<EmMeta>(size)
    }

}
