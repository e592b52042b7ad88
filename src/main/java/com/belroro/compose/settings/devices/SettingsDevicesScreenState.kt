/*
 * Immutable state for the device settings screen. Its defaults, which EMPTY also holds, show
 * placeholder devices with no refresh and no network error.
 */
package com.belroro.compose.settings.devices

import com.belroro.entity.DeviceEntity
import com.belroro.repositories.NetErrorType

data class SettingsDevicesScreenState(
    val data: List<DeviceEntity> = SettingsDevicesViewModel.placeholderDevices,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
) {
    companion object {
        val EMPTY = SettingsDevicesScreenState()
    }
}
