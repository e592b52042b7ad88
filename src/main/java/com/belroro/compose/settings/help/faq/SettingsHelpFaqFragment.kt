/*
 * Shows the help FAQ screen as Compose content inside a fragment. It collects the view model's
 * state against the view lifecycle and hands each screen action back: back closes via the settings
 * router, the site action opens a URL via the app launcher, and refresh calls the view model.
 */
package com.belroro.compose.settings.help.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.R
import com.belroro.compose.settings.help.faq.composables.SettingsHelpFaqScreen
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsHelpFaqFragment : Hilt_SettingsHelpFaqFragment<SettingsHelpFaqViewModel>() {

    companion object {
        @JvmField
        val tag = SettingsHelpFaqFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Collecting with viewLifecycleOwner ties updates to the view rather than the fragment, so
        // collection pauses when the view stops.
        val state by viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner)
        Theme(false) {
            // User actions go to the view model, its router and its app launcher.
            SettingsHelpFaqScreen(
                state = state,
                action = {
                    when (it) {
                        SettingsHelpFaqScreenAction.OnBackClick -> viewModel.settingsRouter.close()
                        SettingsHelpFaqScreenAction.OnGoToSiteClick ->
                            viewModel.appLauncher.openUrl(R.string.main_url, "https://www.videoservice.example")
                        SettingsHelpFaqScreenAction.OnRefresh -> viewModel.refresh()
                    }
                }
            )
        }
    }

}
