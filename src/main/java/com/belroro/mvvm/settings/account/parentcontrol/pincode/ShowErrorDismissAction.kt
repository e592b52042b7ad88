package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class ShowErrorDismissAction(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The resolver hears of the dismissal before the caller's callback runs.
        viewModel.dialogResolver.onErrorDismissed()
        callback()
    }
}
