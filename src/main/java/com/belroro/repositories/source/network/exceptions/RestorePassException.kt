/*
 * Exception type for password restore failures: it carries the API code and message, plus a list
 * of error messages under details.
 */
package com.belroro.repositories.source.network.exceptions

data class RestorePassException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details = Details()
) : ApiException(code, message) {

    data class Details(
        val errors: List<Error> = emptyList()
    )

    data class Error(
        val msg: String = ""
    )
}
