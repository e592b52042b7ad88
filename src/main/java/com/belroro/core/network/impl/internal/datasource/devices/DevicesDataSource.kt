/*
 * Declares Retrofit endpoints for listing the active devices and changing one device record.
 * unsubscribeDevice and updateDevice hit the same PUT devices/{id}/ URL. They differ only in the
 * body model they send and in their error type, DevicesApiError versus DefaultApiError.
 */
package com.belroro.core.network.impl.internal.datasource.devices

import com.belroro.core.network.api.exceptions.DefaultApiError
import com.belroro.core.network.api.exceptions.DevicesApiError
import valvovia.ApiResult
import valvovia.DeviceApi
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DevicesDataSource {
    @GET("devices/active/")
    suspend fun getDevices(): ApiResult<List<DeviceApi>, DefaultApiError>

    @PUT("devices/{id}/")
    suspend fun unsubscribeDevice(
        @Path("id") id: UUID,
        @Body deviceActive: ru.obverix.core.network.api.models.devices.DeviceApi.SimpleDeviceActiveApi,
    ): ApiResult<DeviceApi, DevicesApiError>

    @PUT("devices/{id}/")
    suspend fun updateDevice(
        @Path("id") id: UUID,
        @Body device: ru.obverix.core.network.api.models.devices.DeviceApi.SimpleDeviceWithIdApi,
    ): ApiResult<DeviceApi, DefaultApiError>
}
