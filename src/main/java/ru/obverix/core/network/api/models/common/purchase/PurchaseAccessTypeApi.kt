/*
 * Maps the API's purchase access type strings to enum constants for kotlinx serialization.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class PurchaseAccessTypeApi {
    @SerialName("access")
    Access,

    @SerialName("purchase")
    Purchase,

    /**
     * Without a SerialName, this constant is encoded under its own name, Unknown.
     */
    Unknown
}
