/*
 * Moves the change-pin flow from checking the current pin to entering a new one. It hides the
 * loading dialog, sets the create-pin title and subtitle, empties the pad, and then swaps the
 * flow.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.R
import com.belroro.widget.compose.widget.pinpad.PinState
import kotlinx.coroutines.flow.update

internal class ChangePinSuccessUpdate(
    private val model: SettingsPinCodeFragmentViewModel
) : () -> Unit {

    override operator fun invoke() {
        model.dialogResolver.hideLoading()
        model.mutableState.update {
            it.copy(
                title = R.string.page_settings_security_change_PIN_create_title,
                description = R.string.page_settings_security_change_PIN_create_sub,
                pinCode = "",
                pinState = PinState.Default
            )
        }
        with(model.flow) {
            // If this throws, the state update above has already run. Setting prepareState to
            // false sends the next completed code to changePinCode.
            if (this !is SettingsPinFlow.ChangePinCode) {
                val mgs = "current flow must be change pin flow"
                throw RuntimeException(mgs)
            }
            model.flow = SettingsPinFlow.ChangePinCode(
                prepareState = false
            )
        }
    }
}
