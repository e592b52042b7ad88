/*
 * Carries visit-tracking fields for Gson, with each SerializedName equal to its property; source
 * and requestUrl may be null.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class TrackVisitData(
    @SerializedName("ianaTimeZone")
    val ianaTimeZone: String,
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("requestUrl")
    val requestUrl: String? = null,
    @SerializedName("sdkVersionNumeric")
    val sdkVersionNumeric: Int
)
