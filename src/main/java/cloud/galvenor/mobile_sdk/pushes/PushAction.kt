package cloud.galvenor.mobile_sdk.pushes

import com.google.gson.annotations.SerializedName

/**
 * One button of a Galvenor push: its key, label and the link it opens. A Gson model, read from
 * the push's "pushActions" JSON.
 */
class PushAction(
    @SerializedName(value = "uniqueKey")
    val uniqueKey: String?,
    @SerializedName(value = "text")
    val text: String?,
    @SerializedName(value = "url")
    val url: String?,
)
