/*
 * Gson-mapped body holding an in-app id, a display time as a string and optional string tags.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class InAppShowRequest(
    @SerializedName("inappId")
    val inAppId: String,
    @SerializedName("timeToDisplay")
    val timeToDisplay: String,
    @SerializedName("tags")
    val tags: Map<String, String>?
)
