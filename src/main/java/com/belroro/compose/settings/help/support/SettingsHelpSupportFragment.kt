/*
 * Hosts a Compose support screen inside a Fragment whose behaviour is driven by four Bundle
 * arguments that newInstance writes. Delegates read those arguments with defaults and type checks,
 * and onCreateView pushes them into the view model's state before rendering the screen. On devices
 * below Android 11, onResume and onPause switch the activity window's soft-input mode between
 * resize and pan.
 */
package com.belroro.compose.settings.help.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.help.support.composables.SettingsHelpSupportScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class SettingsHelpSupportFragment : Hilt_SettingsHelpSupportFragment<SettingsHelpSupportViewModel>() {

    /**
     * A missing arguments Bundle or a missing key yields false, while a stored value of any other
     * type throws ClassCastException.
     */
    private val showForceBackButton: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY) ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property $BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY has different class type")
        }
        value
    }

    /**
     * Falls back to OpenSupportSubject.NONE when the key is absent, and rejects any stored value
     * that is not an OpenSupportSubject.
     */
    private val openSupportSubject: OpenSupportSubject by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_OPEN_SUPPORT_SUBJECT) ?: OpenSupportSubject.NONE
        if (value !is OpenSupportSubject) {
            throw ClassCastException("Property $BUNDLE_OPEN_SUPPORT_SUBJECT has different class type")
        }
        value
    }

    // No default: a missing flow argument fails on the non-null cast
    private val supportFlow: SupportFlow by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_OPEN_SUPPORT_FLOW)
        if (value != null && value !is SupportFlow) {
            throw ClassCastException("Property $BUNDLE_OPEN_SUPPORT_FLOW has different class type")
        }
        value as SupportFlow
    }

    /**
     * Defaults to true when the key is absent, matching the default in newInstance.
     */
    private val inFullScreen: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_OPEN_IN_FULL_SCREEN) ?: true
        if (value !is Boolean) {
            throw ClassCastException("Property $BUNDLE_OPEN_IN_FULL_SCREEN has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // Collecting against viewLifecycleOwner ties collection to the view's lifecycle rather
        // than the fragment's, so it stops while the view is not started.
        val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)
        // Apply the fragment arguments to the screen state
        viewModel.mutableState.update {
            it.copy(
                isForceShowBackButton = showForceBackButton,
                subjectSelectedIndex = SettingsHelpSupportViewModel.subjectButtons.indexOfFirst { it.type == openSupportSubject },
            )
        }
        viewModel.supportFlow = supportFlow
        // Called only after both the state update and the supportFlow assignment, so it runs with
        // the arguments already applied.
        viewModel.updateSendEnabled()
        AppTheme(false) {
            // All user actions from the screen go to viewModel.accept, and the screen only reads
            // the collected state.
            SettingsHelpSupportScreen(
                state = state,
                action = viewModel::accept,
            )
        }
    }

    /**
     * Restores pan mode before pausing, because the mode is set on the activity's window, which
     * other screens share.
     */
    override fun onPause() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        super.onPause()
    }

    /**
     * Resize mode is applied only while this fragment is resumed and only below API 30; on newer
     * versions the window mode is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {
        const val TAG: String = "SettingsHelpSupportFragment"

        /**
         * The keys are private, so newInstance is the only way to supply arguments that these
         * delegates can read.
         */
        private const val BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY = "BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY"
        private const val BUNDLE_OPEN_SUPPORT_SUBJECT = "BUNDLE_OPEN_SUPPORT_SUBJECT"
        private const val BUNDLE_OPEN_SUPPORT_FLOW = "BUNDLE_OPEN_SUPPORT_FLOW"
        private const val BUNDLE_OPEN_IN_FULL_SCREEN = "BUNDLE_OPEN_IN_FULL_SCREEN"

        /**
         * supportFlow is the only parameter without a default and must be passed. The other
         * defaults match the ones the delegates use when a key is missing.
         */
        fun newInstance(
            showForceBackButton: Boolean = true,
            openSupportSubject: OpenSupportSubject = OpenSupportSubject.NONE,
            supportFlow: SupportFlow,
            inFullScreen: Boolean = true,
        ): SettingsHelpSupportFragment {
            return SettingsHelpSupportFragment().apply {
                arguments = bundleOf(
                    BUNDLE_HELP_SCREEN_FORCE_BACK_BUTTON_KEY to showForceBackButton,
                    BUNDLE_OPEN_SUPPORT_SUBJECT to openSupportSubject,
                    BUNDLE_OPEN_SUPPORT_FLOW to supportFlow,
                    BUNDLE_OPEN_IN_FULL_SCREEN to inFullScreen,
                )
            }
        }
    }
}
