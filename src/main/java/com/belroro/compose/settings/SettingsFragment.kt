/*
 * Builds the settings screen from a data-bound layout that hosts two Compose areas, both observing
 * the view model's UI state. The bottom area renders the settings screen and passes its actions to
 * the view model. The top area shows only a network-problem banner, and only when the state
 * carries an error. An initial screen path, chosen by device type, is reported as the analytics
 * context before either area's content is set.
 */
package com.belroro.compose.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.R
import com.belroro.compose.settings.composables.SettingsScreen
import com.belroro.databinding.FmtSettingsBinding
import com.belroro.repositories.NetErrorType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.InternetProblem
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.Insetter

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsViewModel>() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FmtSettingsBinding

    companion object {
        @JvmField
        val TAG: String = SettingsFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment returns the root and the container
        // adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_settings, container, false)

        binding.lifecycleOwner = this

        // Pad the root below the status bar unless it already fits system windows
        if (!binding.root.fitsSystemWindows) {
            Insetter.builder()
                .paddingTop(WindowInsetsCompat.Type.statusBars())
                .applyToView(binding.root)
        }

        // Phones start at the bare settings root, and any other device type starts on the profiles
        // entry, so a tablet yields "/settings/profiles".
        val initialScreen = when (DeviceHelper.getDeviceType(requireContext())) {
            DeviceType.PHONE -> "/settings"
            else -> MenuItems.MENU_PROFILES.urlPath
        }

        setAnalyticsContext(SimpleScreenContext(initialScreen))

        binding.composeBottom.apply {
            // Disposes the composition as soon as the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                AppTheme(false) {
                    // The state is collected against the view lifecycle, not the fragment's, so
                    // collection stops whenever that view lifecycle is no longer active.
                    val state by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
                    SettingsScreen(
                        state = state,
                        action = viewModel::onAction
                    )
                }
            }
        }

        binding.composeTop.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                AppTheme(false) {
                    val state by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
                    // While the error type is NO_ERROR, nothing is composed in the top area.
                    if (state.netErrorType != NetErrorType.NO_ERROR) {
                        // Retry sends OnRefresh through the same action path as the bottom screen.
                        InternetProblem(onRefresh = { viewModel.onAction(SettingsScreenAction.OnRefresh) },
                            type = state.netErrorType)
                    }
                }
            }
        }


        return binding.root
    }



}
