/*
 * A view model for renaming or removing one device. The name typed into deviceName feeds
 * btnEnabled, and buttonEnabled, submitVisible and nameError are views of that check. Both actions
 * run repository calls on a private IO scope. On success they tell the listener and close the
 * screen through the router; on error they switch to Main to show a dialog whose answer also
 * closes it. The device field must be set first, because its id goes into every request.
 */
package com.belroro.mvvm.settings.devices.change

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.DeviceEntity
import com.belroro.extensions.collectOnce
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.settings.devices.OnDeviceChangeListener
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.models.Device
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsDeviceChangeViewModel @Inject constructor(
    val router: SettingsRouter,
    private val devicesRepository: DevicesRepository,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val onDevicesChangeListener: OnDeviceChangeListener,
) : BaseViewModel() {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the other children of the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val deviceName = MutableLiveData("")
    /**
     * A name is valid when it is not blank and has at most 20 characters: "Kitchen" gives true,
     * while "   " or a 21-character name gives false.
     */
    val btnEnabled = deviceName.map {
        it.isNullOrBlank().not() && it.length <= 20
    }
    val isBusy = MutableLiveData(false)
    val statusText = MutableLiveData("")
    val errorText = MutableSafeLiveData("")
    val isNameValid = MutableSafeLiveData(false)
    /**
     * Starts as an empty entity until a caller assigns the device being edited, and its id is read
     * by both actions.
     */
    var device = DeviceEntity()
    val isUpdating = MutableSafeLiveData(false)

    /** The device's icon, read by the device-change binding. */
    @JvmField
    val iconUrl = MutableSafeLiveData("")

    /** The device's number, shown in the name field's hint. */
    @JvmField
    val numberId = MutableLiveData("")

    /** The binding's names for the name check: the hint shows the error while the name is invalid. */
    @JvmField
    val buttonEnabled: LiveData<Boolean> = btnEnabled

    /**
     * The inverse of btnEnabled, so the hint shows an error exactly while saving is disabled.
     */
    @JvmField
    val nameError: LiveData<Boolean> = btnEnabled.map { !it }

    /** Saving is offered while the typed name is valid. */
    @JvmField
    val submitVisible: LiveData<Boolean> = btnEnabled

    fun onUpdateDeviceClick() {
        // A null value, before the mapped check has been computed, counts as disabled and does
        // nothing.
        if (btnEnabled.value == true) {
            scope.launch {
                val newDevice = Device(
                    id = device.id, deviceName = deviceName.value!!
                )
                val result = devicesRepository.updateDevice(newDevice)
                // Success is judged by a null error; the listener gets the returned device, or the
                // request object if no data came back.
                if (result.error == null) {
                    // The listener hears only about successful updates.
                    onDevicesChangeListener.onDeviceChanged(result.data ?: newDevice)
                    router.close()
                } else {
                    // The dialog is shown from Main, not from the IO scope.
                    withContext(Dispatchers.Main) {
                        dialogResolver
                            .showDialog(
                                message = result.error?.message
                                    ?: "",
                                positive = resReader.getString(R.string.ok),
                                title = resReader.getString(R.string.error),
                                isCancelable = true,
                                trackError = true
                            )
                            .collectOnce(viewModelScope) {
                                // The screen closes once the error dialog is answered, so a failed
                                // save leaves it as well.
                                router.close()
                            }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the scope stops any repository call still in flight when the view model is
     * cleared.
     */
    override fun onCleared() {
        scope.cancel()
    }

    /**
     * Deleting first asks for confirmation, and only the positive button goes on to unsubscribe
     * the device.
     */
    fun onDeleteDeviceClick() {
        dialogResolver.showConfirmDialog(
            resReader.getString(R.string.app_name),
            resReader.getString(R.string.delete_device_question),
            resReader.getString(R.string.delete),
            negative = resReader.getString(R.string.cancel)
        ).collectOnce(viewModelScope) { result ->
            if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
                scope.launch {
                    val deleteResult = devicesRepository.unsubscribeDevice(device.id)
                    if (deleteResult.error == null) {
                        // Reports the removed device's id, preferring the id in the returned data
                        // over the local one.
                        onDevicesChangeListener.onDeviceUuidChanged(deleteResult.data?.id ?: device.id)
                        router.close()
                    } else {
                        withContext(Dispatchers.Main) {
                            dialogResolver
                                .showDialog(
                                    message = deleteResult.error?.message
                                        ?: "",
                                    positive = resReader.getString(R.string.ok),
                                    title = resReader.getString(R.string.error),
                                    isCancelable = true,
                                    trackError = true
                                )
                                .collectOnce(viewModelScope) {
                                    // As with saving, a failed delete closes the screen once its
                                    // dialog is answered.
                                    router.close()
                                }
                        }
                    }
                }
            }
        }
    }

}
