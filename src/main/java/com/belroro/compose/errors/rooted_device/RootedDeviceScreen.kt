/*
 * Defines the rooted-device error as a parcelable navigation screen. Its content obtains the Hilt
 * view model, which lets the model's init block run, then draws the content, which takes no state.
 */
package com.belroro.compose.errors.rooted_device

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.errors.rooted_device.composables.RootedDeviceScreenContent
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class RootedDeviceScreen : BaseScreen(RootedDeviceScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // The returned model is not used. The call only creates the screen-scoped view model, or
        // fetches it if it already exists.
        hiltViewModel<RootedDeviceViewModel>()

        RootedDeviceScreenContent(modifier = modifier)
    }
}
