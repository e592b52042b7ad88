/*
 * Maps a failed response to a Throwable: a body that the repository's Moshi can read becomes a
 * RestorePassException, and anything else becomes an ApiException carrying the code and message.
 */
package com.belroro.repositories.auth

import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.RestorePassException
import okhttp3.ResponseBody
import timber.log.Timber

private class ChangePasswordByCodeErrorConverter(
    private val receiver: AuthRepositoryImpl
) : Function3<Int, String, ResponseBody?, Throwable> by { code: Int, message: String, bytes: ResponseBody? ->
    if (bytes != null) {
        // Any parse failure, including a null body, falls back to a plain ApiException
        try {
            val parsed = receiver.moshi.adapter(RestorePassException::class.java)
                .fromJson(bytes.source()) as RestorePassException
            // Hands the HTTP code to the parsed exception's copy and returns that copy.
            parsed.copy(code)
        } catch (e: Throwable) {
            Timber.e(e)
            ApiException(code, message)
        }
    } else {
        // Without a body no parse is tried.
        ApiException(code, message)
    }
}
