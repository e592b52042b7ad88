/*
 * Lists active devices and changes a single device by id through PUT requests. The body type
 * decides which change is made.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.Device
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

interface DevicesApi {

    @GET("devices/active/")
    suspend fun getDevices(): Response<List<Device>>

    /**
     * Shares PUT devices/{id}/ with updateDevice; only the body type differs, and both return the
     * resulting Device.
     */
    @PUT("devices/{id}/")
    suspend fun unsubscribeDevice(
        @Path("id") id: UUID,
        @Body deviceActive: Device.SimpleDeviceActive
    ): Response<Device>

    @PUT("devices/{id}/")
    suspend fun updateDevice(
        @Path("id") id: UUID,
        @Body device: Device.SimpleDeviceWithId
    ): Response<Device>

}
