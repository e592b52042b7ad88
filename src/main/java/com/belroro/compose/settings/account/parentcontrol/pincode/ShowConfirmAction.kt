package com.belroro.compose.settings.account.parentcontrol.pincode

internal class ShowConfirmAction(
    private val model: SettingsPinCodeFragmentViewModel
) : suspend (Unit) -> Unit {

    /**
     * Posts loading true first, then leaves the screen via close.
     */
    override suspend operator fun invoke(unit: Unit) {
        model.dialogResolver.showLoading()
        model.router.close()
    }
}
