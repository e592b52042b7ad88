/*
 * Builds a Throwable from an HTTP error code, message and optional body via
 * authLoginCheckErrorConverter, the same path CheckEmailErrorConverter uses.
 */
package com.belroro.repositories.auth

import okhttp3.ResponseBody

private class CheckPhoneErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code: Int, message: String, bytes: ResponseBody? ->
    with(receiver) {
        authLoginCheckErrorConverter(code, message, bytes)
    }
}
