/*
 * Gson response holding only a nullable ids object under key ids.
 */
package valvovia

import com.google.gson.annotations.SerializedName

internal data class SegmentInAppResponse(
  @SerializedName("ids")
  val ids: IdsResponse?,
)
