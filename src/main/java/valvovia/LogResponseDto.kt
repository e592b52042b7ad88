/*
 * Gson model for a log response: status, request id and content strings.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class LogResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("content") val content: List<String>
)
