package com.belroro.mvvm.settings.account.parentcontrol.pincode

/**
 * The cast throws ClassCastException unless flow is SettingsPinFlow.Change.
 */
internal suspend fun SettingsPinCodeFragmentViewModel.passcodeCompleteFlow(flow: SettingsPinFlow, pinCode: String)
{
    // When true, the current pin is being checked before a new one is accepted.
    if ((flow as SettingsPinFlow.Change).prepareState)
    {

        dialogResolver.clear()

        // A passed biometric check replaces the pin check; resetting the flag makes it count once.
        if (biometricSwitchVerified)
        {
            biometricSwitchVerified = false
            successPrepare()
            return
        }

        startWithRetry(
                block = {
                    checkPasscodeAttempt(pinCode)
                },

                successCallback = {
                    successPrepare()
                },

                errorCallback = {
                    showPasscodeError()
                })
    }
    else
    {
        startWithRetry(
                block = {
                    passcodeAttemptChange(pinCode)
                },

                successCallback = {
                    passcodeChangeFailed()
                })
    }
}
