/*
 * Gson-mapped pair of permission flags read from snake_case JSON keys, both defaulting to true.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class AllowedFeatures(
    @SerializedName("is_p2p_allowed")
    val isP2pAllowed: Boolean = true,
    @SerializedName("is_smth_else_allowed")
    val isSmthElseAllowed: Boolean = true
)
