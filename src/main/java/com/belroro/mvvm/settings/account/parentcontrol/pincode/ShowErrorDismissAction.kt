package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class ShowErrorDismissAction(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The loading is shown again before the caller's callback retries the action.
        viewModel.dialogResolver.showLoading()
        callback()
    }
}
