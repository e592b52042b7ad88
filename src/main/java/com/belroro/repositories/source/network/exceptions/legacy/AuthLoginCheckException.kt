/*
 * Holds a login-check failure as an ApiException with an optional list of per-parameter errors;
 * this file has no conversion from an API error.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import com.belroro.repositories.source.network.exceptions.ApiException
import androidx.annotation.Keep

@Keep
data class AuthLoginCheckException(
    override val code: Int,
    override val message: String,
    val details: Details,
) : ApiException(code, message) {
    /**
     * The no-arg form gives code 0, an empty message and a null errors list.
     */
    constructor() : this(0, "", Details(null))

    companion object {
    }

    @Keep
    data class Details(
        val errors: List<LoginCheckError>?,
    ) {
        @Keep
        data class LoginCheckError(
            val param: String,
            val value: String,
            val msg: String,
        )
    }
}
