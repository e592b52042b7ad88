/*
 * Gson-mapped response that holds a nullable externalId read from the "externalId" JSON field.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class IdsResponse(
    @SerializedName("externalId")
    val externalId: String?,
)
