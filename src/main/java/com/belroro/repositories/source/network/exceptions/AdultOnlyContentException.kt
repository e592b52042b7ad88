/*
 * Error for adult-only content; it extends RuntimeException and not ApiException, so handlers that
 * catch only ApiException do not catch it.
 */
package com.belroro.repositories.source.network.exceptions

data class AdultOnlyContentException(
    val code: Int = 0,
    override val message: String = "",
    val details: Details = Details()
) : RuntimeException(message) {

    data class Details(
        val reason: String = ""
    ) {
        companion object {
            const val ERROR_AVAILABLE_FOR_ADULTS_ONLY = "availableForAdultsOnly"
        }
    }
}
