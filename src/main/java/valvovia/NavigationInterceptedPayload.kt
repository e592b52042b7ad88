/*
 * Gson payload holding one URL, serialized under the key "url".
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class NavigationInterceptedPayload(
    @SerializedName("url")
    private val url: String,
)
