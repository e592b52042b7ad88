/*
 * A token with its notification provider, both under fixed Gson JSON names.
 */
package valvovia

import com.google.gson.annotations.SerializedName

public data class TokenData(
    @SerializedName("token") public val token: String,
    @SerializedName("notificationProvider") public val notificationProvider: String
)
