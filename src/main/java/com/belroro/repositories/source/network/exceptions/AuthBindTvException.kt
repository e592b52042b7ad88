/*
 * Error carrying per-parameter messages for TV binding; details, its errors list and each entry's
 * fields may all be null, so readers must check each level.
 */
package com.belroro.repositories.source.network.exceptions

data class AuthBindTvException(
    override val code: Int = 0,
    override val message: String = "",
    val details: Details? = Details()
) : ApiException(code, message) {

    data class Details(
        val errors: List<BindTvError>? = null,
    ) {
        data class BindTvError(
            val param: String? = "",
            val msg: String? = "",
        )
    }
}
