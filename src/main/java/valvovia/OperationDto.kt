/*
 * Gson-mapped payload that carries a single systemName string read from the "systemName" field.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class OperationDto(
    @SerializedName("systemName")
    val systemName: String
)
