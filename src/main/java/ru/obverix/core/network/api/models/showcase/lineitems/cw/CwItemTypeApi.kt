/*
 * Kinds of CwItemApi item; Channel and Vod use the serial names "channel" and "vod".
 */
package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CwItemTypeApi {
    @SerialName("channel")
    Channel,

    @SerialName("vod")
    Vod,

    /**
     * Has no SerialName, so its serial name is "Unknown".
     */
    Unknown
}
