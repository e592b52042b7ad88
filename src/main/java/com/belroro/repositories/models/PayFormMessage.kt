/*
 * Moshi-mapped message describing a payment form event; JSON keys such as TermUrl and iframe_id
 * bind to Kotlin properties through @Json names.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class PayFormMessage(
    val type: PayFormEventType = PayFormEventType.UNKNOWN,
    @Json(name = "TermUrl") val url: String = "",
    @Json(name = "iframe_id") val iFrameId: String = "",
    val height: Int = 0,
    val errorCode: String = "",
    @Json(name = "is_trial") val isTrial: Boolean = false,
    @Json(name = "can_retry") val canRetry: Boolean = false,
    val method: String = "",
) {
    /**
     * Compares by reference, so only the shared EMPTY instance counts as empty; an equal,
     * separately built default message returns false.
     */
    fun isEmpty() = this === EMPTY

    companion object {
        val EMPTY = PayFormMessage()
    }
}
