/*
 * Gson-mapped data with an in-app id and optional string tags under JSON keys inappId and tags.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class InAppClickRequest(
    @SerializedName("inappId")
    val inAppId: String,
    @SerializedName("tags")
    val tags: Map<String, String>?
)
