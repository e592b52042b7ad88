/*
 * Shows the edit screen for one device. When the screen launches, it hands the passed device to
 * the Hilt view model and seeds the view model's state flow from it. It then renders the collected
 * state and sends every user action to the view model's accept.
 */
package com.belroro.compose.settings.devices.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.devices.change.composables.SettingsDeviceChangeScreenContent
import com.belroro.entity.DeviceEntity
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.SetSoftInputMode
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsDeviceChangeScreen(
  private val deviceModel: DeviceEntity = DeviceEntity.EMPTY,
  private val canDeleteDevice: Boolean = false,
  private val iconUrl: String = ""
): BaseScreen(SettingsDeviceChangeScreen::class) {

  @Composable
  override fun ScreenContent(modifier: Modifier) {
    val model: SettingsDeviceChangeViewModel = hiltViewModel()

    LaunchedScreenEffect {
      // The view model keeps the full entity, while the screen state holds only the fields shown
      // on screen.
      model.device = deviceModel

      model.screenStateFlow.update {
        val isCurrentDevice = deviceModel.isCurrentDevice
        val lastUseDate = DeviceEntity.DATE_FORMAT.format(deviceModel.lastUse)
        val deviceName = deviceModel.deviceName

        // The device name fills both newDeviceName and savedDeviceName, so the edited name and the
        // saved name start out equal.
        SettingsDeviceChangeScreenState(canDeleteDevice, iconUrl, isCurrentDevice, lastUseDate, deviceName, deviceName)
      }
    }

    SetSoftInputMode()

    val screenState by model.screenState.collectAsState()

    SettingsDeviceChangeScreenContent(modifier, screenState, model::accept)
  }
}
