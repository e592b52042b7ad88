package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes.
 */
@Serializable
data class ProductGroupsApi(
    val id: Long = 0L,
    val licenseType: LicenseType = LicenseType.Unknown,
    val bannerTitle: String = "",
    val bannerDescription: String = "",
    val productIds: List<Int> = emptyList()
)
