/*
 * Handles a finished passcode entry in the change-pin flow in two stages: while prepareState is
 * true, the current pin is checked, or accepted after a biometric check, and successPrepare moves
 * on; after that, the new pin goes to changePinCode and congratulations are shown.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal suspend fun SettingsPinCodeFragmentViewModel.passcodeCompleteFlow(flow: SettingsPinFlow, pinCode: String)
{
    // The cast throws unless flow is a SettingsPinFlow.Change.
    if ((flow as SettingsPinFlow.Change).prepareState)
    {

        dialogResolver.hideLoading()

        if (biometricSwitchVerified)
        {
            // The flag is cleared first, so the biometric bypass of checkPinCode applies to one
            // completion only.
            biometricSwitchVerified = false
            successPrepare()
            return
        }

        wrappedResult(
                retryAction = {
                    checkPinCode(this, pinCode)
                },

                onSuccess = {
                    successPrepare()
                },

                onErrorMessage = {
                    showPasscodeError(it)
                })
    }
    else
    {
        wrappedResult(
                retryAction = {
                    parentControlRepository.changePinCode(pinCode)
                },

                onSuccess = {
                    showCongratsOnMain(this)
                },

                onErrorMessage = {
                    showPasscodeError(it)
                })
    }
}
