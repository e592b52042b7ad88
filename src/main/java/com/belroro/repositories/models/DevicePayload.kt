/*
 * Holds device details that Moshi maps to and from JSON and that can travel in an Android Parcel;
 * every field has a default.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.source.database.app.UUIDConverter
import com.squareup.moshi.Json
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class DevicePayload(
    @Json(name = "id") val visitorId: UUID = UUIDConverter.defaultUuid,
    val model: String = "",
    val vendor: String = "",
    val type: String = "",
    val os: String = "",
    @Json(name = "os_version") val osVersion: String = "",
) : Parcelable {
    companion object {
        val EMPTY = DevicePayload()
    }
}
