/*
 * Lists the actions that ask for a pin code; two constants map to camelCase JSON names.
 */
package ru.obverix.core.network.api.models.parent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GetPinCodeActionsApi {
    @SerialName("createKidProfile")
    CreateKidProfile,
    @SerialName("switchToAdult")
    SwitchToAdult,
    /**
     * Having no SerialName, this decodes only from the literal text Undefined.
     */
    Undefined
}
