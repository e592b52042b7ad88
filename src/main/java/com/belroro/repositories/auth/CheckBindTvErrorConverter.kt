package com.belroro.repositories.auth

import kotlin.jvm.functions.Function3
import okhttp3.ResponseBody

private class CheckBindTvErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code, message, bytes ->
    with(receiver) {
        // Shares bindTvErrorConverter, so binding and checking report errors the same way.
        bindTvErrorConverter(code, message, bytes)
    }
}
