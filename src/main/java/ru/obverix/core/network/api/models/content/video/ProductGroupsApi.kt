/*
 * Serializable product group: licenseType is read from the buy_type key and the banner fields from
 * snake_case keys, while productIds keeps its camel-case key; every field has a default for absent
 * keys.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LicenseTypeApi

@Serializable
data class ProductGroupsApi(
    val id: Long = 0,
    @SerialName("buy_type")
    val licenseType: LicenseTypeApi = LicenseTypeApi.Unknown,
    @SerialName("banner_title")
    val bannerTitle: String = "",
    @SerialName("banner_description")
    val bannerDescription: String = "",
    val productIds: List<Long> = emptyList()
)
