/*
 * Puts the account settings screen in a fragment as Compose content. The content collects the view
 * model's state and renders AccountContent with it. Each user action becomes either a
 * settingsRouter navigation call or a write-to-support dialog. Whenever the content composes, the
 * analytics context is set from the companion's screenContext.
 */
package com.belroro.compose.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.R
import com.belroro.compose.settings.MenuItems
import com.belroro.compose.settings.account.composables.AccountContent
import androidx.compose.ui.Modifier
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.EmptyTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SettingsAccountFragment : Hilt_SettingsAccountFragment<SettingsAccountViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // This runs inside the composable content, so it fires when that content composes, not
        // once when the fragment is created.
        setAnalyticsContext(screenContext)
        EmptyTheme(false) {
            // Collection is tied to viewLifecycleOwner rather than the fragment itself, so it
            // follows the view's shorter lifecycle. It pauses whenever that lifecycle falls below
            // STARTED, and the last value stays in use until then.
            val state = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner).value
            AccountContent(
                modifier = Modifier,
                state = state,
                action = {
                    // The same routes and support dialogs as SettingsAccountScreen; the social rows do nothing here.
                    when (it) {
                        // Back, control, parent-control and legal actions each go through the view
                        // model's settingsRouter. The email and phone actions below instead pass a
                        // title, a callback that opens the matching support contact, and a message
                        // to showWriteToSupportDialog.
                        SettingsAccountAction.OnBackClick -> viewModel.settingsRouter.close()
                        SettingsAccountAction.OnControlClick -> viewModel.settingsRouter.showAccountControl()
                        SettingsAccountAction.OnParentControlClick -> viewModel.settingsRouter.showParentControl()
                        SettingsAccountAction.OnLegalClick -> viewModel.settingsRouter.showLegal()
                        is SettingsAccountAction.OnEmailClick -> viewModel.showWriteToSupportDialog(R.string.settings_account_change_email_title, { viewModel.openEmailSupport() }, R.string.settings_account_change_email_message)
                        is SettingsAccountAction.OnPhoneClick -> viewModel.showWriteToSupportDialog(R.string.settings_account_change_phone_title, { viewModel.openPhoneSupport() }, R.string.settings_account_change_phone_message)
                        else -> Unit
                    }
                }
            )
        }
    }

    companion object {
        const val tag = "SettingsAccountFragment"

        /**
         * The path comes from the account menu entry, so analytics for this screen uses the same
         * urlPath as that menu item.
         */
        val screenContext = SimpleScreenContext(MenuItems.MENU_ACCOUNT.urlPath)
    }
}
