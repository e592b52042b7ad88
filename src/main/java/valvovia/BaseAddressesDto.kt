/*
 * Gson-mapped model whose nullable operations string comes from the JSON key "operations".
 */
package valvovia

import com.google.gson.annotations.SerializedName

internal data class BaseAddressesDto(
    @SerializedName("operations")
    val operations: String?
)
