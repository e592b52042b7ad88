/*
 * Shows the legal settings screen as Compose content inside a Hilt-injected fragment, and turns
 * each screen action into a call on the view model's settingsRouter. Back closes the screen, and
 * the other three actions open terms of service, consent or policy content.
 */
package com.belroro.compose.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content

import com.belroro.compose.settings.legal.composables.SettingsLegalScreen
import com.belroro.widget.compose.theme.AppTheme

import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings Legal screen.
 *
 */
@AndroidEntryPoint
internal class SettingsLegalFragment : Hilt_SettingsLegalFragment<SettingsLegalViewModel>() {

    companion object {
        /**
         * Tag taken from the class's simple name, so it reads SettingsLegalFragment.
         */
        val TAG: String = SettingsLegalFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content builds a ComposeView for this fragment, so the returned View is the Compose root
        // and no XML layout is inflated.
        return content {
            AppTheme(false) {
                SettingsLegalScreen(
                    modifier = Modifier.fillMaxSize(),
                    action = { action ->
                        when (action) {
                            SettingsLegalScreenAction.OnBackClick -> viewModel.settingsRouter.close()
                            // The three open actions differ only in the LegalType they pass to
                            // showLegalContent.
                            SettingsLegalScreenAction.OnOpenTosClick -> viewModel.settingsRouter.showLegalContent(LegalType.TOS)
                            SettingsLegalScreenAction.OnOpenConsentClick -> viewModel.settingsRouter.showLegalContent(LegalType.CONSENT)
                            SettingsLegalScreenAction.OnOpenPolicyClick -> viewModel.settingsRouter.showLegalContent(LegalType.POLICY)
                        }
                    }
                )
            }
        }
    }

}
