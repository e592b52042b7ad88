/*
 * Unwraps Retrofit responses or throws: getBodyOrThrow and checkCode demand one exact status code,
 * while getBody and checkResponse accept any 2xx. On failure each throws the supplied mapper's
 * exception, or an ApiException with the code and message.
 */
package com.belroro.extensions

import com.belroro.repositories.source.network.exceptions.ApiException
import okhttp3.ResponseBody
import retrofit2.Response

fun <T : Any> Response<T>.getBodyOrThrow(
    expectedCode: Int = 200,
    errorMapper: ((Int, String, ResponseBody?) -> RuntimeException)? = null
): T {

    // The match is exact, so with the default 200 a 201 or 204 also throws.
    if (code() != expectedCode) {
        throw errorMapper?.invoke(
            code(),
            message(),
            errorBody()
        ) ?: ApiException(
            code(),
            message()
        )
    }

    // A null body, as Retrofit gives for 204 or 205, makes !! throw NullPointerException after the
    // code check has passed.
    return body()!!
}

fun <T : Any> Response<T>.checkCode(
    expectedCode: Int = 200,
    errorMapper: ((Int, String, ResponseBody?) -> RuntimeException)? = null
) {
    if (code() != expectedCode) {
        throw errorMapper?.invoke(
            code(),
            message(),
            errorBody()
        ) ?: ApiException(
            code(),
            message()
        )
    }
}

/**
 * Like getBodyOrThrow, but any 2xx passes. A supplied errorConverter replaces ApiException.
 */
fun <T : Any> Response<T>.getBody(
    errorConverter: ((Int, String, ResponseBody?) -> RuntimeException)? = null
): T {
    // Throws on any non-2xx code before the body is read.
    checkResponse(errorConverter)
    return body()!!
}

/**
 * Like checkCode, but any 2xx passes.
 */
fun <T : Any> Response<T>.checkResponse(
    errorConverter: ((Int, String, ResponseBody?) -> RuntimeException)? = null
) {
    if (!isSuccessful) {
        throw errorConverter?.invoke(code(), message(), errorBody()) ?: ApiException(code(), message())
    }
}
