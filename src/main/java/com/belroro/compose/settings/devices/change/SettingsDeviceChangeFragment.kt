/*
 * Shows a Compose screen for editing one device, built from four values stored in the fragment's
 * arguments. newInstance writes those values into a Bundle, and each delegated property reads one
 * key back. A missing key falls back to a default, and a value of the wrong type throws
 * ClassCastException. onCreateView loads the values into the view model's device and screen state,
 * then draws SettingsDeviceChangeScreen from the collected state and sends its events to
 * viewModel.accept. On devices below API 30, onPause and onResume switch the window's soft input
 * mode.
 */
package com.belroro.compose.settings.devices.change

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.devices.change.composables.SettingsDeviceChangeScreen
import com.belroro.entity.DeviceEntity
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

/**
 * The viewModel used in onCreateView is inherited from the generic superclass, typed as
 * SettingsDeviceChangeViewModel.
 */
@AndroidEntryPoint
class SettingsDeviceChangeFragment :
    Hilt_SettingsDeviceChangeFragment<SettingsDeviceChangeViewModel>() {

    /**
     * If the arguments are absent or lack the key, this yields DeviceEntity.EMPTY; a stored value
     * that is not a DeviceEntity throws instead.
     */
    private val deviceModel: DeviceEntity by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_DEVICE_MODEL_KEY") ?: DeviceEntity.EMPTY
        if (value != null && value !is DeviceEntity) {
            throw ClassCastException("Property BUNDLE_DEVICE_MODEL_KEY has different class type")
        }
        value as DeviceEntity
    }

    /**
     * If the key is absent, this reads as false, so deletion stays off unless newInstance enabled
     * it.
     */
    private val canDelete: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_CAN_DELETE_KEY") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property BUNDLE_CAN_DELETE_KEY has different class type")
        }
        value
    }

    private val iconUrl: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_CAN_ICON_URL_KEY") ?: ""
        if (value !is String) {
            throw ClassCastException("Property BUNDLE_CAN_ICON_URL_KEY has different class type")
        }
        value
    }

    private val openedFromFullscreen: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_OPENED_FROM_FULLSCREEN") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property BUNDLE_OPENED_FROM_FULLSCREEN has different class type")
        }
        value
    }

    companion object {
        val TAG: String = SettingsDeviceChangeFragment::class.java.simpleName

        /**
         * The keys here must match the ones the delegates read exactly; renaming a key on only one
         * side makes that delegate quietly return its default.
         */
        fun newInstance(
            device: DeviceEntity,
            canDelete: Boolean,
            iconUrl: String,
            openedFromFullscreen: Boolean
        ): SettingsDeviceChangeFragment =
            SettingsDeviceChangeFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable("BUNDLE_DEVICE_MODEL_KEY", device)
                        putBoolean("BUNDLE_CAN_DELETE_KEY", canDelete)
                        putString("BUNDLE_CAN_ICON_URL_KEY", iconUrl)
                        putBoolean("BUNDLE_OPENED_FROM_FULLSCREEN", openedFromFullscreen)
                    }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        content {
            // The view model receives the arguments only while it holds another device, so an
            // edited name survives the view's recreation, for example after the back stack.
            if (viewModel.device != deviceModel) {
                viewModel.device = deviceModel
                // deviceName is passed twice, so two name fields of the state start out equal, and
                // lastUse is shown as text through DeviceEntity.DATE_FORMAT.
                viewModel.screenStateFlow.update {
                    SettingsDeviceChangeScreenState(
                        canDelete,
                        iconUrl,
                        deviceModel.isCurrentDevice,
                        DeviceEntity.DATE_FORMAT.format(deviceModel.lastUse),
                        deviceModel.deviceName,
                        deviceModel.deviceName
                    )
                }
            }
            AppTheme(false) {
                // Collection is tied to the view's lifecycle, so the state stops updating while
                // the view is below STARTED and resumes afterwards.
                val state = viewModel.screenState.collectAsStateWithLifecycle(viewLifecycleOwner).value
                SettingsDeviceChangeScreen(state, viewModel::accept)
            }
        }

    // Below API 30 the window is switched between pan and resize while this screen is shown
    override fun onPause() {
        // PAN is restored before pausing, so screens shown after this one do not keep the RESIZE
        // mode set in onResume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        super.onPause()
    }

    /**
     * RESIZE shrinks the layout above the keyboard while this screen is visible; on API 30 and
     * later neither override touches the mode.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
}
