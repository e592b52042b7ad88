/*
 * Shows and edits one device's settings. newInstance packs the device, a delete flag, an icon URL
 * and a fullscreen flag into the arguments bundle, and the argument delegates read them back
 * lazily, each with its own default. onCreateView copies those values into the view model, then
 * inflates a data-bound layout tied to that view model and to the view's lifecycle. The name field
 * gets the device name back when it is left empty, and the header is hidden when the screen is
 * launched fullscreen.
 */
package com.belroro.mvvm.settings.devices.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSettingsDeviceChangeBinding
import com.belroro.entity.DeviceEntity
import com.belroro.extensions.argument
import com.belroro.extensions.gone
import com.belroro.mvvm.BaseFragment

class SettingsDeviceChangeFragment : BaseFragment<SettingsDeviceChangeViewModel>() {
    /**
     * A missing device argument falls back to DeviceEntity.EMPTY instead of failing.
     */
    private val deviceModel: DeviceEntity by argument(
        BUNDLE_DEVICE_MODEL_KEY,
        DeviceEntity.EMPTY
    )
    private val canDelete by argument(BUNDLE_CAN_DELETE_KEY, false)
    private val iconUrl by argument(BUNDLE_CAN_ICON_URL_KEY, "")
    private val openedFromFullscreen by argument(BUNDLE_OPENED_FROM_FULLSCREEN, false)
    private lateinit var binding: FmtSettingsDeviceChangeBinding

    companion object {
        val TAG: String = SettingsDeviceChangeFragment::class.java.simpleName

        /**
         * Each key must match the one newInstance writes under, or the delegate silently yields
         * its default instead of the passed value.
         */
        private const val BUNDLE_DEVICE_MODEL_KEY = "BUNDLE_DEVICE_MODEL_KEY"
        private const val BUNDLE_CAN_DELETE_KEY = "BUNDLE_CAN_DELETE_KEY"
        private const val BUNDLE_CAN_ICON_URL_KEY = "BUNDLE_CAN_ICON_URL_KEY"
        private const val BUNDLE_OPENED_FROM_FULLSCREEN = "BUNDLE_OPENED_FROM_FULLSCREEN"

        /**
         * Values travel through the arguments bundle, which the framework keeps when it re-creates
         * the fragment, unlike constructor parameters.
         */
        fun newInstance(
            device: DeviceEntity, canDelete: Boolean, iconUrl: String,
            openedFromFullscreen: Boolean
        ): SettingsDeviceChangeFragment {
            val fragment = SettingsDeviceChangeFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_DEVICE_MODEL_KEY, device)
            bundle.putBoolean(BUNDLE_CAN_DELETE_KEY, canDelete)
            bundle.putString(BUNDLE_CAN_ICON_URL_KEY, iconUrl)
            bundle.putBoolean(BUNDLE_OPENED_FROM_FULLSCREEN, openedFromFullscreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is filled from the arguments only while it holds another device, so
        // state such as an edited name survives view recreation.
        if (viewModel.device != deviceModel) {
            viewModel.device = deviceModel
            viewModel.deviceName.value = deviceModel.deviceName
            // The status line shows the device's last use, formatted by DeviceEntity.DATE_FORMAT.
            viewModel.statusText.value = DeviceEntity.DATE_FORMAT.format(deviceModel.lastUse)
            // A name made only of spaces, such as "  ", starts out as invalid.
            viewModel.isNameValid.value = deviceModel.deviceName.isNotBlank()
            viewModel.numberId.value = deviceModel.deviceId
            // The binding shows the delete button while isUpdating holds true.
            viewModel.isUpdating.value = canDelete
            // Unlike the fields above, the URL is posted, so observers get it on the main thread
            // after this pass rather than at once.
            viewModel.iconUrl.postValue(iconUrl)
        }

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fmt_settings_device_change, container, false
        )
        // With the view's lifecycle as owner, bindings stop observing LiveData when the view is
        // destroyed, even while the fragment instance stays.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.deviceChangeViewModel = viewModel

        // On focus gained or lost, an emptied name field gets the device's name back.
        binding.inputField.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            if (viewModel.deviceName.value.isNullOrEmpty()) {
                viewModel.deviceName.value = deviceModel.deviceName
            }
        }
        if (openedFromFullscreen)
            binding.headerView.gone()
        return binding.root
    }
}
