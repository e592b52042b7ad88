/*
 * Maps the button pressed in the pin-code error dialog to an action: positive reruns the failed
 * step through onRetry, neutral opens auth support with the restart-app flow, and any other button
 * does nothing.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow

internal fun SettingsPinCodeFragmentViewModel.handleErrorDialogResult(result: TupleDialogResult, onRetry: () -> Unit)
{
    if(result.buttonId == DialogInterface.BUTTON_POSITIVE)
    {
        onRetry()
    }
    if(result.buttonId == DialogInterface.BUTTON_NEUTRAL)
    {
        router.showSupport(OpenSupportSubject.AUTH, SupportFlow.WithRestartApp)
    }
}
