/*
 * Hosts the united auth screen in a fragment and renders it with Compose. The view model gets the
 * required start source and is set up, and its screen state and side effects feed the UI. User
 * actions go to a handler built from the same start source. While resumed, the screen asks for
 * sensor portrait orientation. Below Android R, the soft input mode is resize while resumed and
 * pan while paused.
 */
package com.belroro.compose.auth.united

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belroro.compose.auth.united.composable.UnitedAuthScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.OrientationController
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UnitedAuthFragment: Hilt_UnitedAuthFragment<UnitedAuthViewModel>() {

    companion object {
        const val TAG = "UnitedAuthFragment"

        private val screenContext = SimpleScreenContext("/auth")
    }

    // Start source passed in the fragment arguments; it is required.
    private val started: AuthStartedFrom by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_STARTED_FROM")
        // Null passes this check, but the cast below then throws, so the fragment must always be
        // created with this argument.
        if (value != null && value !is AuthStartedFrom) {
            throw ClassCastException("Property BUNDLE_STARTED_FROM has different class type")
        }
        value as AuthStartedFrom
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            // The start source is assigned before setupStarted is called, and both run inside the
            // composable content lambda.
            viewModel.authStartedFrom = started
            viewModel.setupStarted()
            setAnalyticsContext(screenContext)
            // Collection is bound to the view lifecycle, so state updates stop while the view is
            // below STARTED.
            val state =   viewModel.screenState.collectAsStateWithLifecycle(viewLifecycleOwner)

            Theme(false) {
                // Each action creates a new handler for the start source and hands it the view
                // model.
                UnitedAuthScreen(
                    state = state.value,
                    actions = { com.belroro.compose.auth.united.UnitedAuthScreen(started).handleAction(viewModel, it) },
                    flow = viewModel.sideEffects
                )
            }
        }
    }

    override fun onPause() {
        // Only non-phone devices get the full sensor orientation back on pause, and phones get no
        // reset here.
        if (DeviceHelper.getDeviceType(requireContext()) != DeviceType.PHONE) {
            lifecycleScope.launch {
                OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onPause()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        // The orientation request runs as a coroutine in the fragment's lifecycle scope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}
