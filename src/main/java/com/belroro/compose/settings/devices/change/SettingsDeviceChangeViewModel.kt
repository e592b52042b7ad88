/*
 * Backs a screen for renaming or deleting one device: the UI sends actions to accept, which edits
 * the typed name in screenStateFlow, starts a repository update or delete, or closes the screen
 * through the router. Repository calls run in a private IO scope, and error dialogs are shown back
 * on the main dispatcher. A successful update or delete is reported on the injected
 * DeviceChangeActions channel before the screen closes.
 */
package com.belroro.compose.settings.devices.change

import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.devices.DeviceChangeActions
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.DeviceEntity
import com.belroro.extensions.collectOnce
import com.belroro.repositories.devices.DevicesRepository
import com.belroro.repositories.models.Device
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsDeviceChangeViewModel @Inject constructor(
    val settingsRouter: SettingsRouter,
    private val devicesRepository: DevicesRepository,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val deviceChangeActionsChannel: Channel<DeviceChangeActions>
) : BaseViewModel() {

    companion object {}

    /**
     * SupervisorJob keeps one failed launch from cancelling other work in scope.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Only accept writes the edited name here; the UI reads the read-only screenState view.
     */
    internal val screenStateFlow: MutableStateFlow<SettingsDeviceChangeScreenState> =
        MutableStateFlow(SettingsDeviceChangeScreenState.empty)
    val screenState: StateFlow<SettingsDeviceChangeScreenState> = screenStateFlow.asStateFlow()

    /**
     * Starts as DeviceEntity.EMPTY until assigned; update and delete both take its id when they
     * run.
     */
    internal var device: DeviceEntity = DeviceEntity.EMPTY

    override fun onCleared() {
        // Unlike viewModelScope, this scope is not cancelled by the framework, so pending
        // repository calls are stopped here.
        scope.cancel()
        super.onCleared()
    }

    fun accept(action: SettingsDeviceChangeScreenAction) {
        // Name edits only change state; the repository sees the name only on OnUpdateDeviceClick.
        when (action) {
            is SettingsDeviceChangeScreenAction.OnUpdateDeviceName ->
                screenStateFlow.update { it.copy(newDeviceName = action.value) }
            SettingsDeviceChangeScreenAction.OnUpdateDeviceClick -> onUpdateDeviceClick()
            // Deletion asks for confirmation first, and the dialog result is handed to
            // onDeleteDeviceClick.
            SettingsDeviceChangeScreenAction.OnDeleteDeviceClick ->
                dialogResolver.showConfirmDialog(
                    title = resReader.getString(R.string.delete_device_question),
                    message = null,
                    positive = resReader.getString(R.string.action_delete),
                    negative = resReader.getString(R.string.action_cancel),
                ).collectOnce(viewModelScope, ::onDeleteDeviceClick)
            SettingsDeviceChangeScreenAction.OnBackClick -> settingsRouter.close()
        }
    }

    fun onDeleteDeviceClick(dialogResult: TupleDialogResult) {
        // Any other button, such as cancel, leaves the device and the screen unchanged.
        if (dialogResult.buttonId == BUTTON_POSITIVE) {
            deleteDevice()
        }
    }

    private fun deleteDevice() {
        scope.launch {
            val result = devicesRepository.unsubscribeDevice(device.id)
            if (result.error != null) {
                // The dialog is shown on the main dispatcher because scope runs on IO; a null
                // error message is shown as an empty message.
                withContext(Dispatchers.Main) {
                    dialogResolver.showDialog(
                        message = result.error?.message ?: "",
                        positive = resReader.getString(R.string.ok),
                        title = resReader.getString(R.string.dialog_title_oops),
                        isCancelable = true
                    ).collectOnce(viewModelScope) {
                        settingsRouter.close()
                    }
                }
            } else {
                // Sends the id the repository returned, or the local id if the response carries no
                // data; send may suspend until the channel can take it.
                deviceChangeActionsChannel.send(
                    DeviceChangeActions.DeviceDelete(result.data?.id ?: device.id)
                )
                settingsRouter.close()
            }
        }
    }

    fun onUpdateDeviceClick() {
        scope.launch {
            // The name is read from screenState when the coroutine runs, so it holds the latest
            // OnUpdateDeviceName value.
            val newDevice = Device(
                id = device.id,
                deviceName = screenState.value.newDeviceName
            )
            val result = devicesRepository.updateDevice(newDevice)
            if (result.error == null) {
                // If the repository returns no data, the locally built device is reported instead.
                deviceChangeActionsChannel.send(
                    DeviceChangeActions.DeviceChange(result.data ?: newDevice)
                )
            } else {
                withContext(Dispatchers.Main) {
                    dialogResolver.showDialog(
                        message = result.error?.message ?: "",
                        positive = resReader.getString(R.string.ok),
                        title = resReader.getString(R.string.dialog_title_oops),
                        isCancelable = true
                    ).collectOnce(viewModelScope) {
                        settingsRouter.close()
                    }
                }
                // Returning skips the close below, so the dialog callback is what closes the
                // screen.
                return@launch
            }
            // Only a success is sent to the channel; a failure shows an error dialog and the
            // screen closes after the dialog's first result.
            settingsRouter.close()
        }
    }
}
