package com.belroro.repositories.auth

import kotlin.jvm.functions.Function3
import okhttp3.ResponseBody

private class CheckPhoneErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code, message, bytes ->
    with(receiver) {
        // Phone checks share authLoginCheckErrorConverter with email checks for identical error
        // mapping.
        authLoginCheckErrorConverter(code, message, bytes)
    }
}
