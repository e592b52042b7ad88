/*
 * Groups per-protocol stream data under the JSON keys dash, mss and hls.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamsApi(
    @SerialName("dash")
    val dash: ProtocolApi = ProtocolApi.defaultInstance,
    @SerialName("mss")
    val mss: ProtocolApi = ProtocolApi.defaultInstance,
    @SerialName("hls")
    val hls: ProtocolApi = ProtocolApi.defaultInstance
) {
    companion object {
        /**
         * All three protocols are set to ProtocolApi.defaultInstance.
         */
        val EMPTY = StreamsApi()
    }
}
