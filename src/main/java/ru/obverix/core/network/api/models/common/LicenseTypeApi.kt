/*
 * Maps uppercase wire codes to constants. Unknown has no SerialName, so it serializes as
 * "Unknown".
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LicenseTypeApi {
    @SerialName("SVOD")
    Svod,

    @SerialName("TVOD")
    Tvod,

    @SerialName("EST")
    Est,

    Unknown,
}
