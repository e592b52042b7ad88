/*
 * An OkHttp interceptor that forwards each request unchanged and tries to parse the Date header of
 * the response. It then returns the response as it came.
 */
package com.belroro.repositories.source.network

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class ServerDateTimeInterceptor : Interceptor {
    companion object {
        /**
         * The default locale is read once, when the class loads, so later locale changes don't
         * affect parsing.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.getDefault())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val rawDate = response.header("date") ?: ""
        try {
            dateFormat.parse(rawDate)
        } catch (e: Exception) {
            Date()
        }
        return response
    }
}
