/*
 * Switches the screen to SHOW_CONGRATS after the new pin is saved. The Unit argument fits the
 * success callback of wrappedResult and is ignored.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.flow.update

internal class ShowCongratsAction(
    private val model: SettingsPinCodeFragmentViewModel
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        model.mutableState.update {
            it.copy(
                currentScreen = SettingsPinScreenState.SHOW_CONGRATS
            )
        }
    }
}
