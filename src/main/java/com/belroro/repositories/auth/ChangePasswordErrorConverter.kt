/*
 * Turns an HTTP error code, message and optional body into a Throwable through the repository's
 * authErrorConverter.
 */
package com.belroro.repositories.auth

import okhttp3.ResponseBody

private class ChangePasswordErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code: Int, message: String, bytes: ResponseBody? ->
    with(receiver) { authErrorConverter(code, message, bytes) }
}
