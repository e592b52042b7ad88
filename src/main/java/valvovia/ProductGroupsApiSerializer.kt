package valvovia

import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; JSON "buy_type" fills
 * licenseType.
 */
@Serializable
@SerialName("com.belroro.core.network.api.models.content.video.ProductGroupsApi")
data class ProductGroupsApi(
    @SerialName("id")
    val id: Long = 0,
    @SerialName("buy_type")
    val licenseType: LicenseType = LicenseType.Unknown,
    @SerialName("banner_title")
    val bannerTitle: String = "",
    @SerialName("banner_description")
    val bannerDescription: String = "",
    @SerialName("productIds")
    val productIds: List<String> = emptyList(),
)
