/*
 * Passes the entered code to the repository's checkPinCode; this runs while prepareState is true,
 * before new-pin entry.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

internal class ParentControlCodeVerify(
    private val model: SettingsPinCodeFragmentViewModel,
    private val code: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        model.parentControlRepository.checkPinCode(code)
    }
}
