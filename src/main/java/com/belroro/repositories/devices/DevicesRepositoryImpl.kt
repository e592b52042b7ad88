/*
 * Implements device operations over DevicesApi, unwrapping each response body with getBodyOrThrow
 * into a Result with no error. Any thrown error is logged and returned as a Result holding a
 * fallback value (Device.EMPTY or an empty list) plus the error. Only unsubscribing supplies
 * deviceErrorConverter, which reads the error body with the injected Moshi.
 */
package com.belroro.repositories.devices

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.Device
import com.belroro.repositories.source.network.api.DevicesApi
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.DeviceException
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class DevicesRepositoryImpl @Inject constructor(
    private val api: DevicesApi,
    private val moshi: Moshi
) : DevicesRepository {

    override suspend fun updateDevice(device: Device): Result<Device?> = try {
        Result(
            api.updateDevice(device.id, device.toSimpleDeviceWithId()).getBodyOrThrow(),
            null
        )
    } catch (error: Throwable) {
        Timber.e(error)
        Result(Device.EMPTY, error)
    }

    override suspend fun unsubscribeDevice(deviceUid: UUID): Result<Device?> = try {
        Result(
            api.unsubscribeDevice(deviceUid, Device.SimpleDeviceActive(false))
                .getBodyOrThrow { code, message, body -> deviceErrorConverter(code, message, body) },
            null
        )
    } catch (error: Throwable) {
        Timber.e(error)
        Result(Device.EMPTY, error)
    }

    override suspend fun getDevices() = try {
        Result(api.getDevices().getBodyOrThrow(), null)
    } catch (error: Throwable) {
        Timber.e(error)
        Result(listOf(), error)
    }

    private fun deviceErrorConverter(code: Int, message: String, body: ResponseBody?): RuntimeException {
        if (null == body) return ApiException(code, message)
        // If fromJson yields null or fails, the cast or parse throws and the catch falls back to
        // ApiException; otherwise the parsed DeviceException is copied with code.
        return try {
            (moshi.adapter<DeviceException>(DeviceException::class.java).fromJson(body.source()) as DeviceException)
                .copy(code)
        } catch (e: Throwable) {
            Timber.e(e)
            ApiException(code, message)
        }
    }
}
