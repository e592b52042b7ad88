/*
 * Turns each success-screen action into router calls that close the current screen and open the
 * next destination.
 */
package com.belroro.compose.settings.bindtv.success

import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class SettingsBindTvSuccessViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
) : BaseViewModel() {

    fun accept(action: SettingsBindTvScreenSuccessAction) {
        when (action) {
            // The order matters: close the current screen, open settings home, then ask the
            // settings router for the devices list.
            SettingsBindTvScreenSuccessAction.OnDevicesClick -> {
                mainRouter.close()
                mainRouter.openSettingsHome()
                settingsRouter.showDevices()
            }

            // Only the main router is used here: it closes the current screen, then opens the main
            // screen.
            SettingsBindTvScreenSuccessAction.OnGeneralClick -> {
                mainRouter.close()
                mainRouter.openMainScreen()
            }
        }
    }
}
