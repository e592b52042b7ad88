/*
 * Gson-mapped payload. Each SerializedName equals its property name, so the JSON keys match the
 * Kotlin names even if the properties are renamed.
 */
package valvovia

import com.google.gson.annotations.SerializedName

public data class UpdateData(
  @SerializedName("isNotificationsEnabled")
  public val isNotificationsEnabled: Boolean,
  @SerializedName("instanceId")
  public val instanceId: String,
  @SerializedName("version")
  public val version: Int,
  @SerializedName("tokens")
  public val tokens: List<TokenData>,
)
