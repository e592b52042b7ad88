/*
 * Hosts the account settings screen. It gets a Hilt view model, registers the screen context and
 * activation when the screen launches, and renders AccountContent from the collected state. Each
 * action is routed either to the view model's settings router or to a confirmation dialog whose
 * result is handled in viewModelScope. Actions without a branch do nothing.
 */
package com.belroro.compose.settings.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.belroro.compose.settings.account.composables.AccountContent
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.extensions.collectOnce
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code the screen needs to be stored in saved state.
 */
@Parcelize
class SettingsAccountScreen : BaseScreen(SettingsAccountScreen::class) {
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
        // recompositions reuse the same view model.
        val viewModel: SettingsAccountViewModel = hiltViewModel()

        // Runs on screen launch, not on every recomposition: the context with the account url path
        // is set first, then activateScreen receives this screen's key.
        LaunchedScreenEffect {
            viewModel.updateScreenContext(SimpleScreenContext(SettingsMenuItem.ACCOUNT.urlPath))
            viewModel.activateScreen(screenKey.value)
        }

        // collectAsState recomposes this content whenever uiState emits; the current value is
        // passed down as state.
        val uiState = viewModel.uiState.collectAsState()
        AccountContent(
            modifier = modifier.bottomContentPadding(),
            state = uiState.value
        ) {
            // Navigation actions call the router directly, while email, phone and Yandex first
            // show a dialog.
            when (it) {
                is SettingsAccountAction.OnBackClick -> viewModel.settingsRouter.close()
                is SettingsAccountAction.OnControlClick -> viewModel.settingsRouter.showAccountControl()
                is SettingsAccountAction.OnEmailClick -> {
                    // Resource ids are passed as raw integers, and the lambda is handed over
                    // rather than run here, so opening email support is left to the dialog flow.
                    viewModel.showWriteToSupportDialog(2131887030, { viewModel.openEmailSupport() }, 2131887031)
                }
                is SettingsAccountAction.OnParentControlClick -> {
                    viewModel.settingsRouter.showParentControl()
                }
                is SettingsAccountAction.OnPhoneClick -> {
                    viewModel.showWriteToSupportDialog(2131887033, { viewModel.openPhoneSupport() }, 2131887034)
                }
                is SettingsAccountAction.OnLegalClick -> {
                    viewModel.settingsRouter.showLegal()
                }
                is SettingsAccountAction.OnYandexClick -> {
                    // Reads the view model's state at click time: a blank yaUrl (empty or
                    // whitespace only) picks the subscribe dialog, and any other value picks the
                    // unsubscribe dialog.
                    if (viewModel.state.value.accountData.yaUrl.isBlank()) {
                        // The title formats one string with another as its argument. The dialog
                        // result is collected in viewModelScope, so its handling is tied to the
                        // view model's lifetime rather than the composition, and it is passed to a
                        // handler wrapping subscribeOnYandex.
                        viewModel.dialogResolver.showDialog(
                            title = viewModel.resourceReader.getString(2131887036, viewModel.resourceReader.getString(2131887279)),
                            message = viewModel.resourceReader.getString(2131887037),
                            negative = viewModel.resourceReader.getString(2131887035),
                            positive = viewModel.resourceReader.getString(2131886337),
                            isCancelable = true,
                        ).collectOnce(viewModel.viewModelScope) { SubscribeSocialDialogHandler { viewModel.subscribeOnYandex() }.handle(it) }
                    } else {
                        // Same dialog shape as above, but id 2131886337 moves from the positive
                        // slot to the negative one, and the handler wraps unsubscribeFromYandex.
                        viewModel.dialogResolver.showDialog(
                            title = viewModel.resourceReader.getString(2131887039, viewModel.resourceReader.getString(2131887279)),
                            message = viewModel.resourceReader.getString(2131887037),
                            negative = viewModel.resourceReader.getString(2131886337),
                            positive = viewModel.resourceReader.getString(2131887038),
                            isCancelable = true,
                        ).collectOnce(viewModel.viewModelScope) { UnsubscribeSocialDialogHandler { viewModel.unsubscribeFromYandex() }.handle(it) }
                    }
                }
                else -> Unit
            }
        }
    }
}
