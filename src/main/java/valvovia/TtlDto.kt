/*
 * Gson model with one string field, read from and written to the JSON key "inapps".
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class TtlDto(
    @SerializedName("inapps")
    val inApps: String
)
