/*
 * Maps the lowercase wire strings enabled, disabled and undefined to these constants when
 * kotlinx.serialization encodes or decodes them.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("EnumNaming")
@Serializable
enum class PinCodeStatusApi {
    @SerialName("enabled")
    Enabled,

    @SerialName("disabled")
    Disabled,

    @SerialName("undefined")
    Undefined,
}
