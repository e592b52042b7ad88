/*
 * Keeps the settings screen's device list in a StateFlow and updates it from three sources: a
 * repository load, screen actions and a shared channel of device change actions. refresh marks the
 * state as refreshing, reads the current device UUID and the device list on the IO dispatcher, and
 * then publishes mapped entities or placeholders. Delete and change actions from the channel edit
 * the loaded list in place, without reloading it.
 */
package com.belroro.compose.settings.devices

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.entity.DeviceEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.models.Device
import com.belroro.repositories.handleError
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.router.SettingsRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsDevicesViewModel @Inject constructor(
	val router: SettingsRouter,
	private val deviceRepository: DeviceRepository,
	private val devicesRepository: DevicesRepository,
	private val analyticsHelper: AnalyticsHelper,
	private val deviceChangeActions: Channel<DeviceChangeActions>,
) : BaseViewModel(), OnDeviceChangeListener {
	/**
	 * Starts as SettingsDevicesScreenState.EMPTY; only this class writes it, and the screen reads
	 * it through state.
	 */
	private val mutableState = MutableStateFlow(SettingsDevicesScreenState.EMPTY)
	val state: StateFlow<SettingsDevicesScreenState> = mutableState
	/**
	 * Stays at the default UUID until refresh assigns it. Entities rebuilt in onDeviceSelected
	 * before that get the default too.
	 */
	private var deviceUuid: UUID = UUIDConverter.defaultUuid

	init {
		refresh()
		viewModelScope.launch {
			// Collects the channel for as long as viewModelScope lives, so each action sent to it
			// edits the list shown here.
			deviceChangeActions.receiveAsFlow().collect {
				when (it) {
					is DeviceChangeActions.DeviceDelete -> onDeviceIdSelected(it.id)
					is DeviceChangeActions.DeviceChange -> onDeviceSelected(it.device)
				}
			}
		}
	}

	override fun onDeviceIdSelected(deviceId: UUID) {
		// Removes every entry whose id matches. An unknown id leaves the list unchanged.
		val devices = mutableState.value.data.filterNot { device -> device.id == deviceId }
		mutableState.update { state ->
			state.copy(data = devices)
		}
	}

	override fun onDeviceSelected(device: Device) {
		// Only entries whose id matches the changed device are rebuilt; all other entries keep
		// their instances.
		val devices = mutableState.value.data.map { entity ->
			if (entity.id == device.id) {
				DeviceEntity.fromDevice(device, deviceUuid)
			} else {
				entity
			}
		}
		mutableState.update { state ->
			state.copy(data = devices)
		}
	}

	override fun onScreenTop() {
		analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
	}

	fun accept(action: SettingsDevicesScreenAction) {
		when (action) {
			is SettingsDevicesScreenAction.OnItemClick ->
				router.showDeviceChange(action.entity, !action.entity.isCurrentDevice, action.entity.iconUrl)
			SettingsDevicesScreenAction.OnBackClick -> router.close()
			SettingsDevicesScreenAction.OnRefresh -> refresh()
		}
	}

	fun refresh() {
		mutableState.update { state ->
			state.copy(isRefreshing = true, networkError = NetErrorType.NO_ERROR)
		}
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				deviceUuid = deviceRepository.getDeviceUUID()
				val devices = devicesRepository.getDevices()
				// The error is written into state before the data, so a failed load shows both the
				// error and the placeholders.
				devices.handleError { networkError ->
					mutableState.update { state ->
						state.copy(networkError = networkError)
					}
				}
				val list = devices.data.map { DeviceEntity.fromDevice(it, deviceUuid) }
				// If getDevices fails, the list becomes three DeviceEntity.EMPTY rows instead of
				// the mapped list; isRefreshing is cleared in both cases.
				mutableState.update { state ->
					state.copy(data = if (devices.hasError()) placeholderDevices else list, isRefreshing = false)
				}
			}
		}
	}

	companion object {
		// shown instead of the loaded list when loading the devices fails
		val placeholderDevices = listOf(DeviceEntity.EMPTY, DeviceEntity.EMPTY, DeviceEntity.EMPTY)
	}
}
