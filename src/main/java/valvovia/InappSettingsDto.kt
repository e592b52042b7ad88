/*
 * Gson-mapped limits on how often in-app messages show: per session, per day, and minimum gap
 * between shows.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class InappSettingsDto(
    @SerializedName("maxInappsPerSession") val maxInappsPerSession: Int?,
    @SerializedName("maxInappsPerDay") val maxInappsPerDay: Int?,
    @SerializedName("minIntervalBetweenShows") val minIntervalBetweenShows: Milliseconds?
)
