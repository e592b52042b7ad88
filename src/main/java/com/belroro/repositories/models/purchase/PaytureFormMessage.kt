/*
 * Decodes a payment-form event message; every field has a default, so absent JSON keys yield empty
 * strings, zero, false or UNKNOWN.
 */
package com.belroro.repositories.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaytureFormMessage(
    val type: PaytureFormEventType = PaytureFormEventType.UNKNOWN,
    @SerialName("TermUrl")
    val url: String = "",
    @SerialName("iframe_id")
    val iFrameId: String = "",
    val height: Int = 0,
    val errorCode: String = "",
    @SerialName("is_trial")
    val isTrial: Boolean = false,
    @SerialName("can_retry")
    val canRetry: Boolean = false,
    val method: String = "",
) {
    /**
     * Compares by reference, so only EMPTY itself counts, not an equal copy built with all
     * defaults.
     */
    fun isEmpty(): Boolean {
        return this === EMPTY
    }

    companion object {
        val EMPTY = PaytureFormMessage()
    }
}
