/*
 * Authorization error that passes code and message to ApiException, plus an optional title and
 * reason; either may be null.
 */
package com.belroro.repositories.source.network.exceptions

data class AuthException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details? = Details(),
): ApiException(code, message) {

    data class Details(
        val title: String? = "",
        val reason: String? = "",
    )

}
