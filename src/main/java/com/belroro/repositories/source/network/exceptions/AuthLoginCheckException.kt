/*
 * Represents an API error from a login check, with optional per-parameter error entries.
 */
package com.belroro.repositories.source.network.exceptions

data class AuthLoginCheckException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details? = Details()
) : ApiException(code, message) {

    data class Details(
        val errors: List<LoginCheckError>? = null
    ) {
        data class LoginCheckError(
            val param: String? = "",
            val value: String? = "",
            val msg: String? = ""
        )
    }
}
