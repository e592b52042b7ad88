/*
 * Puts the account management screen in a fragment as Compose content. Every action the screen
 * emits goes straight to the view model's accept. No state is collected here. The analytics
 * context is set from a fixed path whenever the content composes.
 */
package com.belroro.compose.settings.account.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.compose.content
import com.belroro.compose.settings.account.control.composables.SettingsAccountControlScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.EmptyTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsAccountControlFragment :
    Hilt_SettingsAccountControlFragment<SettingsAccountControlFragmentViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        setAnalyticsContext(screenContext)
        EmptyTheme(false) {
            // The screen gets only an action callback and no state, so it renders without any data
            // from the view model.
            SettingsAccountControlScreen(
                action = viewModel::accept
            )
        }
    }

    companion object {
        const val tag = "SettingsAccountControlFragment"

        /**
         * This path is a literal rather than a MenuItems urlPath, so changing the menu entries
         * does not change it.
         */
        val screenContext = SimpleScreenContext(urlPath = "/account/management")
    }
}
