/*
 * kotlinx.serialization model of a product group: id, license type, banner texts and product ids.
 * Every property has a default, so absent JSON keys decode to 0, Unknown, empty strings or an
 * empty list.
 */
package valvovia

import ru.obverix.core.network.api.models.common.LicenseTypeApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belroro.core.network.api.models.content.video.ProductGroupsApi")
data class ProductGroupsApi(
    @SerialName("id")
    val id: Long = 0L,
    @SerialName("buy_type")
    val licenseType: LicenseTypeApi = LicenseTypeApi.Unknown,
    @SerialName("banner_title")
    val bannerTitle: String = "",
    @SerialName("banner_description")
    val bannerDescription: String = "",
    @SerialName("productIds")
    val productIds: List<Int> = emptyList()
)
