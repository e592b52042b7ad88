/*
 * Shows the safe-mode dialog only once. On the first call it records the dialog as shown and
 * resets the safe-mode-changed flag, then displays the title, the message and the settings text.
 */
package com.belroro.mvvm.general

internal suspend fun showSafeModeDialog(viewModel: GeneralViewModel) {
    if (viewModel.settingsRepository.isSafeModeDialogShown()) return

    viewModel.run {
        settingsRepository.setSafeModeDialogShown()
        settingsRepository.setSafeModeChanged(false)
        val title = resourceReader.getString(2131886504)
        val message = resourceReader.getString(2131886503)
        val settings = resourceReader.getString(2131886505, *arrayOf())

        dialogResolver.showMessage(title, message, settings)
    }
}
