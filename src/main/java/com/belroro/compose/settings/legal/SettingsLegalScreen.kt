/*
 * Hosts the legal settings screen as a parcelable navigation destination. It gets its view model
 * from Hilt and turns each SettingsLegalScreenAction from the inner composable into a router call.
 */
package com.belroro.compose.settings.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsLegalScreen : BaseScreen(SettingsLegalScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<SettingsLegalViewModel>()
        // The fully qualified name picks the composable in the composables package rather than
        // this class of the same name. Back closes the screen, and each open action passes its
        // matching LegalType to showLegalContent.
        com.belroro.compose.settings.legal.composables.SettingsLegalScreen(modifier = modifier, action = { action ->
            when(action){
                is SettingsLegalScreenAction.OnBackClick -> model.settingsRouter.close()
                is SettingsLegalScreenAction.OnOpenTosClick -> model.settingsRouter.showLegalContent(LegalType.TOS)
                is SettingsLegalScreenAction.OnOpenConsentClick -> model.settingsRouter.showLegalContent(LegalType.CONSENT)
                is SettingsLegalScreenAction.OnOpenPolicyClick -> model.settingsRouter.showLegalContent(LegalType.POLICY)
            }
        })
    }
}
