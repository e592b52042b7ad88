/*
 * Describes a playback download record decoded with kotlinx.serialization; every property has a
 * default, so keys absent from the input decode to zero, empty, Unknown or DISTANT_PAST, and the
 * opt-in covers the Instant fields.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.downloads

import java.util.UUID
import valvovia.UuidSerializer
import valvovia.Uuids
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.TimestampSerializer
import ru.obverix.core.network.api.models.common.LicenseTypeApi

/**
 * Timestamps decode through TimestampSerializer, and the rightsHolderId property reads the
 * "rightsholderId" key.
 */
@Serializable
data class PlayBackDownloadApi(
    val id: Long = 0,
    val contentId: Long = 0,
    val episodeId: Long = 0,
    @Serializable(with = UuidSerializer::class) val accountId: UUID = Uuids.EMPTY,
    val deviceHash: String = "",
    val licenseType: LicenseTypeApi = LicenseTypeApi.Unknown,
    @SerialName("rightsholderId")
    val rightsHolderId: Long = 0,
    val isUsage: Boolean = false,
    @Serializable(with = TimestampSerializer::class)
    val expiration: Instant = Instant.DISTANT_PAST,
    val ruleId: Long = 0,
    @Serializable(with = TimestampSerializer::class)
    val updatedAt: Instant = Instant.DISTANT_PAST,
    @Serializable(with = TimestampSerializer::class)
    val createdAt: Instant = Instant.DISTANT_PAST,
) {
    /**
     * EMPTY is one instance built wholly from the defaults; all properties are val, so it can be
     * shared.
     */
    companion object {
        /**
         * Exposes EMPTY to Java as a static field rather than through a getter.
         */
        @JvmField
        val EMPTY: PlayBackDownloadApi = PlayBackDownloadApi()
    }
}
