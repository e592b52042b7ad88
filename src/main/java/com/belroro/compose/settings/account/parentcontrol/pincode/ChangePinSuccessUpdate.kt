package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.R
import kotlinx.coroutines.flow.update

internal class ChangePinSuccessUpdate(
    private val model: SettingsPinCodeFragmentViewModel
) : () -> Unit {

    override operator fun invoke() {
        // Sets up entry of the new pin: create-pin texts, no progress and an empty code.
        model.state.update {
            it.copy(
                showTitle = R.string.page_settings_security_change_PIN_create_title,
                showDescription = R.string.page_settings_security_change_PIN_create_sub,
                showProgress = false,
                code = "",
                resetPin = true
            )
        }
        with(model.flow) {
            // Throws unless the flow is ChangePinCode. Clearing prepareState makes the next
            // completed code get submitted as the new pin.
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
