package com.belroro.repositories.auth

import kotlin.jvm.functions.Function3
import okhttp3.ResponseBody

private class CheckEmailErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code, message, bytes ->
    with(receiver) { authLoginCheckErrorConverter(code, message, bytes) }
}
