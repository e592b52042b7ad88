/*
 * Turns an HTTP error code, message and optional body into a Throwable by calling the repository's
 * bindTvErrorConverter.
 */
package com.belroro.repositories.auth

import okhttp3.ResponseBody

private class BindTvErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code: Int, message: String, bytes: ResponseBody? ->
    with(receiver) {
        bindTvErrorConverter(code, message, bytes)
    }
}
