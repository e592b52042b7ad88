/*
 * Appends the same device and app query parameters to every request this interceptor sees and,
 * when the shared token is not blank, adds a bearer Authorization header. The device values are
 * read once from the device repository when the interceptor is built, so every request reuses
 * them. The token is read from the handler's state flow on each call, so a new token applies from
 * the next request.
 */
package com.belroro.repositories.source.network

import android.os.Build
import com.belroro.repositories.device.DeviceRepository
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor constructor(
    deviceRepository: DeviceRepository,
    private val tokenHandler: AuthTokenHandler
) : Interceptor {
    private val deviceType = deviceRepository.getDeviceTypeName()
    private val deviceVendor = deviceRepository.logManufacturer()
    private val deviceModel = deviceRepository.logDeviceModel()
    private val deviceId = deviceRepository.getDeviceUUID()
    private val platform = "streamAndroid"
    private val appVersion = "2.2.4"
    private val os = "android"
    private val osVersion =  Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
            .addQueryParameter("deviceType", deviceType)
            .addQueryParameter("deviceVendor", deviceVendor)
            .addQueryParameter("deviceModel", deviceModel)
            .addQueryParameter("deviceId", deviceId.toString())
            .addQueryParameter("platform", platform)
            .addQueryParameter("appVersion", appVersion)
            .addQueryParameter("os", os)
            .addQueryParameter("osVersion", osVersion)

        val requestBuilder = request.newBuilder().url(urlBuilder.build())

        with(tokenHandler) {
            // A blank token, such as the starting empty value, sends the request with no
            // Authorization header.
            if (token.value.isNotBlank()) {
                requestBuilder.addHeader("Authorization", "Bearer ${token.value}")
            }
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object
}
