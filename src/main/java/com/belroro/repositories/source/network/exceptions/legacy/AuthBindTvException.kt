/*
 * Turns a TV-binding API error into an ApiException that carries an optional list of
 * parameter/message pairs, built through fromApi from the HTTP code and the possibly null API
 * error.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import com.belroro.repositories.source.network.exceptions.ApiException
import androidx.annotation.Keep
import ru.obverix.core.network.api.exceptions.AuthBindTvApiError

@Keep
data class AuthBindTvException(
    override val code: Int,
    override val message: String,
    val details: Details?
) : ApiException(code, message) {
    @Keep
    data class Details(
        val errors: List<BindTvError>?
    ) {
        @Keep
        data class BindTvError(
            val param: String?,
            val msg: String?
        )
    }

    companion object {
        /**
         * A Details object is always created, even when apiError is null; only its errors list is
         * null then, and message falls back to "".
         */
        fun fromApi(code: Int, apiError: AuthBindTvApiError?) =
            AuthBindTvException(
                code = code,
                message = apiError?.message ?: "",
                details = Details(
                    errors = apiError?.details?.errors?.map {
                        Details.BindTvError(
                            param = it.param,
                            msg = it.msg
                        )
                    }
                )
            )
    }
}
