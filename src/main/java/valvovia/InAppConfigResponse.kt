/*
 * Holds a config parsed by Gson. Each field maps to the serialized key named beside it and may be
 * null.
 */
package valvovia

import com.google.gson.annotations.SerializedName

internal data class InAppConfigResponse(
    @SerializedName("inapps")
    val inApps: List<InAppItem>?,
    @SerializedName("monitoring")
    val monitoring: List<MonitoringItem>?,
    @SerializedName("settings")
    val settings: InAppSettingsConfig?,
    @SerializedName("abtests")
    val abtests: List<AbTest>?
)
