/*
 * Passes the entered code to the repository's changePinCode; this runs once the current pin has
 * been accepted.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class ParentControlCodeCheck(
    private val model: SettingsPinCodeFragmentViewModel,
    private val code: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        model.parentControlRepository.changePinCode(code)
    }
}
