/*
 * Maps the banner type values "standart" and "promo" in serialized network data onto enum
 * constants.
 */
package ru.obverix.core.network.api.models.showcase.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BannerTypeApi {
    @SerialName("standart")
    Standard,

    @SerialName("promo")
    Promo,
}
