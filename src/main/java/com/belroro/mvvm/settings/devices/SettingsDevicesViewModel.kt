/*
 * Keeps the device list for a settings screen. refresh() reads this device's UUID and the device
 * list on the IO dispatcher, maps each device to a list entity marked against that UUID, and
 * publishes the loading, error and empty states through live data. A tap opens the device-change
 * route. The two change callbacks edit the published list by id without reloading it.
 */
package com.belroro.mvvm.settings.devices

import androidx.lifecycle.viewModelScope
import com.belroro.entity.DeviceEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.Device
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsDevicesViewModel @Inject constructor(
        val router: SettingsRouter,
        private val device: DeviceRepository,
        private val devicesRepository: DevicesRepository
) : BaseViewModel(), OnItemClickListener<DeviceEntity>, OnDeviceChangeListener {

    var editMode = false
    /** Set by the fragment when it shows the back button of a screen opened on its own. */
    var forceBackEnabled = false
    val isLoading = MutableSafeLiveData(true)
    val devices = MutableSafeLiveData(emptyDevices)
    var deviceUuid = UUIDConverter.DEFAULT_UUID
    val emptyState = MutableSafeLiveData(false)
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val forceRefresh = MutableSafeLiveData(false)

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() = refresh()
    }

    companion object {
        // Placeholder items shown while loading and when the list is empty
        val emptyDevices = listOf(DeviceEntity.EMPTY, DeviceEntity.EMPTY, DeviceEntity.EMPTY)
    }

    /**
     * observeForever sends every true posted to forceRefresh into refresh(), and the first load
     * starts at construction.
     */
    init {
        forceRefresh.observeForever {
            if (it) {
                onForceRefresh.onForceRefresh()
            }
        }
        refresh()
    }

    override fun onItemClick(position: Int, viewType: Int, model: DeviceEntity) {
        // Offer to change the UUID only when more than one entry is listed and the tapped one is
        // not this device. For example, two entries with another device tapped gives true.
        val showAskToChangeDeviceUuid = devices.value.size > 1 && !model.isCurrentDevice
        router.showDeviceChange(model, showAskToChangeDeviceUuid, model.iconUrl)
    }

    /**
     * Removes the matching entry from the last set list. No placeholders are added if this empties
     * it.
     */
    override fun onDeviceUuidChanged(id: UUID) =
            devices.postValue(devices.value.filter { it.id != id })

    override fun onItemLongClick(position: Int, viewType: Int, item: DeviceEntity) {
    }

    fun refresh() {
        // Resets the error and empty flags before loading, so an earlier failure does not linger.
        netError.postValue(NetErrorEntity.DEFAULT)
        emptyState.postValue(false)
        viewModelScope.launch {
            isLoading.value = true
            withContext(Dispatchers.IO) {
                // Must be read before mapping, because fromDevice marks the current device by it;
                // onDeviceChanged reuses it later.
                deviceUuid = device.getDeviceUUID()
                val devicesResult = devicesRepository.getDevices()
                // The error is reported, but the result's data is still mapped and posted below.
                devicesResult.handleError { type ->
                    netError.postValue(NetErrorEntity.from(type))
                }
                devices.postValue(devicesResult.data.map {
                    DeviceEntity.fromDevice(it, deviceUuid)
                }.let { list ->
                    if (list.isEmpty()) {
                        emptyState.postValue(true)
                        emptyDevices
                    } else {
                        list
                    }
                })
                isLoading.postValue(false)
            }
        }
    }

    override fun onDeviceChanged(device: Device) {
        devices.postValue(devices.value.map {
            // Only the entry with a matching id is rebuilt, using the stored deviceUuid; all other
            // entries are kept as they are.
            if (it.id == device.id) return@map DeviceEntity.fromDevice(device = device, currentDeviceId = deviceUuid)
            else it
        })
    }

}
