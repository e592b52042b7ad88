/*
 * User intents from the device settings screen: tapping a device, going back, or pulling to
 * refresh.
 */
package com.belroro.compose.settings.devices

import com.belroro.entity.DeviceEntity

sealed class SettingsDevicesScreenAction {

    data class OnItemClick(val entity: DeviceEntity) : SettingsDevicesScreenAction()

    data object OnBackClick : SettingsDevicesScreenAction()

    data object OnRefresh : SettingsDevicesScreenAction()
}
