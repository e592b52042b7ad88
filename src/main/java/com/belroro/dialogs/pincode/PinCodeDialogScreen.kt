/*
 * Shows a PIN-code dialog screen that sets up a Hilt-provided view model with the URL path, the
 * initial PIN status and the biometric flag. It then draws the view model's current state and
 * sends user actions back through the model's accept method.
 */
package com.belroro.dialogs.pincode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.dialogs.pincode.composables.PinCodeDialogScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.OnScreenCreated
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code that writes all three constructor values into the parcel, so
 * the screen can be rebuilt with the same arguments.
 */
@Parcelize
class PinCodeDialogScreen(val initPinCodeStatus: PinCodeStatus, val isBiometricAllowed : Boolean, val urlPath: String) :
    BaseScreen(
        PinCodeDialogScreen::class
    ) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model: PinCodeDialogViewModel = hiltViewModel()

        // The setup runs when the screen is created rather than on every recomposition.
        OnScreenCreated {
            model.setScreenContext(SimpleScreenContext(urlPath))
            model.setPinCodeStatus(initPinCodeStatus, isBiometricAllowed)
        }

        // Each new value from the state flow recomposes the content below.
        val state by model.state.collectAsState()

        // Back presses are consumed so the dialog can't be dismissed
        BackHandler(onBack = {})

        PinCodeDialogScreenContent(state = state, actions = model::accept, modifier = Modifier
            .fillMaxSize()
            .statusBarPadding()
            .navigationBarsPadding())
    }

}
