/*
 * Gson model of a permission action: required flag and a nullable show-rationale flag.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class PermissionActionDetails(

    @SerializedName("required")
    val required: Boolean,

    @SerializedName("shouldShowRequestPermissionRationale")
    val shouldShowRequestPermissionRationale: Boolean?
)
