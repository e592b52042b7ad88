/*
 * Models a Chromecast request whose fields Gson serializes under the JSON keys given in each
 * @SerializedName.
 */
package ru.welsavia.channelone.tv1player.cast

import com.google.gson.annotations.SerializedName
import su.litvak.chromecast.api.v2.Request

class CastRequest : Request {

    @SerializedName("action")
    private lateinit var action: String

    @SerializedName("receiver_config_url")
    private lateinit var receiverConfigUrl: String

    /**
     * Stays null until setRequestId runs, because both interface accessors read and write only
     * this field.
     */
    @SerializedName("requestId")
    private var requestIdValue: Long? = null

    override fun getRequestId(): Long? = requestIdValue

    override fun setRequestId(requestId: Long?) {
        requestIdValue = requestId
    }
}
