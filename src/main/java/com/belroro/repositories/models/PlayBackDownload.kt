/*
 * Parcelable, Moshi-mapped license record for a playback download; every field has a default so
 * the shared EMPTY sentinel can be built.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.repositories.source.network.api.LicenseType
import com.squareup.moshi.Json
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayBackDownload(
    val id: Long = 0,
    val contentId: Long = 0,
    val episodeId: Long = 0,
    val accountId: UUID = UUIDConverter.defaultUuid,
    val deviceHash: String = "",
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    @Json(name = "rightsholderId")
    val rightsHolderId: Long = 0,
    val isUsage: Boolean = false,
    val expiration: Date = Date(),
    val ruleId: Long = 0,
    val updatedAt: Date = Date(),
    val createdAt: Date = Date(),
) : Parcelable {

    /**
     * Reference identity: a default-built copy, or EMPTY after a Parcel round trip, is a new
     * object and reports false.
     */
    val isEmpty get() = this === EMPTY

    companion object {
        val EMPTY = PlayBackDownload()
    }
}
