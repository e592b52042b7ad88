/*
 * Converts an HTTP error code, message and optional body into a Throwable via
 * bindTvErrorConverter, as BindTvErrorConverter does.
 */
package com.belroro.repositories.auth

import okhttp3.ResponseBody

private class CheckBindTvErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code: Int, message: String, bytes: ResponseBody? ->
    with(receiver) {
        bindTvErrorConverter(code, message, bytes)
    }
}
