/*
 * Declares synchronous device facts such as type, screen size, OS version, navigation mode and a
 * stable UUID.
 */
package com.belroro.repositories.device

import com.belroro.repositories.models.NavigationMode
import com.belroro.utils.DeviceType
import java.util.UUID

interface DeviceRepository {
    fun getNavigationMode(): NavigationMode
    fun getDeviceTypeName(): String
    fun getScreenResolution(): String
    fun getDeviceCategory(): String
    fun logDeviceModel(): String
    fun getDeviceType(): DeviceType
    fun logOsVersion(): String
    fun getDeviceUUID(): UUID
    fun logManufacturer(): String
}
