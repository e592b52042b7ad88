/*
 * Declares Retrofit calls that list active devices and change a device addressed by its UUID.
 */
package ru.obverix.core.network.impl.internal.datasource.devices

import java.util.UUID
import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.exceptions.DevicesError
import ru.obverix.core.network.api.models.devices.DeviceApi

internal interface DevicesApi {

    @GET("devices/active/")
    suspend fun getDevices(): t30<List<DeviceApi>, DefaultApiError>

    /**
     * This call shares the PUT devices/{id}/ route with updateDevice. Only the body type and the
     * error type, DevicesError, differ.
     */
    @PUT("devices/{id}/")
    suspend fun unsubscribeDevice(
        @Path("id") id: UUID,
        @Body deviceActive: DeviceApi.SimpleDeviceActiveApi,
    ): t30<DeviceApi, DevicesError>

    @PUT("devices/{id}/")
    suspend fun updateDevice(
        @Path("id") id: UUID,
        @Body device: DeviceApi.SimpleDeviceWithIdApi,
    ): t30<DeviceApi, DefaultApiError>
}
