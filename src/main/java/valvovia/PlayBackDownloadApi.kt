/*
 * Describes one playback download record for serialization: content, episode and account ids,
 * device, license type and three timestamps. The opt-in is required because kotlin.time.Instant is
 * experimental.
 */
@file:OptIn(ExperimentalTime::class)

package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to zero, empty, UNKNOWN or DISTANT_PAST.
 */
@Serializable
data class PlayBackDownloadApi(
    val id: Long = 0,
    val contentId: Long = 0,
    val episodeId: Long = 0,
    @Serializable(with = UuidSerializer::class) val accountId: UUID = AppIdentifier.EMPTY,
    val deviceHash: String = "",
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    val rightsHolderId: Long = 0,
    val isUsage: Boolean = false,
    @Serializable(with = InstantSerializer::class)
    val expiration: Instant = Instant.DISTANT_PAST,
    val ruleId: Long = 0,
    @Serializable(with = InstantSerializer::class)
    val updatedAt: Instant = Instant.DISTANT_PAST,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant = Instant.DISTANT_PAST,
) {
    companion object {
        /**
         * Built entirely from those defaults.
         */
        val EMPTY = PlayBackDownloadApi()
    }
}
