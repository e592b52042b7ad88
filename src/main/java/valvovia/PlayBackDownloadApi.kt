package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.serialization.Serializable

/**
 * Each Instant default calls InstantFactory.create() again for every instance built without that
 * value.
 */
@Serializable
data class PlayBackDownloadApi(
    val id: Long = 0,
    val contentId: Long = 0,
    val episodeId: Long = 0,
    val accountId: DeviceId = DeviceId.DEFAULT,
    val deviceHash: String = "",
    val licenseType: LicenseType = LicenseType.Unknown,
    val rightsHolderId: Long = 0,
    val isUsage: Boolean = false,
    val expiration: Instant = InstantFactory.create(),
    val ruleId: Long = 0,
    val updatedAt: Instant = InstantFactory.create(),
    val createdAt: Instant = InstantFactory.create(),
) {
    companion object {
        /**
         * Built once from all defaults, so its timestamps are fixed when the companion
         * initialises.
         */
        val EMPTY = PlayBackDownloadApi()
    }
}
