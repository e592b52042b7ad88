/*
 * Shows legal content in a fragment using Compose. newInstance stores a legal type and a
 * full-screen flag in the arguments, and the two delegated properties read them back. onCreateView
 * passes both values to the view model, asks it to refresh, and then draws the screen from the
 * view model's state.
 */
package com.belroro.compose.settings.legal.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.content.composables.SettingsLegalContentScreen
import com.belroro.extensions.argument
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import timber.log.Timber

@AndroidEntryPoint
class SettingsLegalContentFragment : Hilt_SettingsLegalContentFragment<SettingsLegalContentViewModel>() {
    companion object {
        @JvmField
        val TAG: String = SettingsLegalContentFragment::class.java.simpleName
        fun newInstance(legalType: LegalType, fullScreen: Boolean): SettingsLegalContentFragment {
            return SettingsLegalContentFragment().apply {
                // These keys must match the strings read by the argument delegates below.
                arguments = bundleOf(
                    "BUNDLE_LEGAL_TYPE_KEY" to legalType,
                    "BUNDLE_FULL_SCREEN_KEY" to fullScreen,
                )
            }
        }
    }

    val legalType: LegalType by argument("BUNDLE_LEGAL_TYPE_KEY", LegalType.TOS)

    val fullScreen: Boolean by argument("BUNDLE_FULL_SCREEN_KEY", false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return content {
            // Hands the arguments to the view model and reloads the content
            try {
                val vm = viewModel

                vm.legalType = legalType
                // copy changes only fullScreen and keeps the rest of the current state.
                vm.mutableState.update { it.copy(fullScreen = fullScreen) }

                vm.refresh()
            } catch (t: Throwable) {
                // A failure here is only logged, and the screen below still renders.
                Timber.e(t)
            }

            // The theme is always light, whatever the system setting.
            Theme(
                darkTheme = false,
            ) {
                // State collection follows the view's lifecycle, not the fragment's.
                SettingsLegalContentScreen(
                    state = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner).value,
                    action = viewModel::accept
                )
            }
        }
    }
}
