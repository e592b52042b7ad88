/*
 * Wraps the view model's suspending logout call as an invokable task.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

internal class LogoutTask(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke() {
        viewModel.logout()
    }
}
