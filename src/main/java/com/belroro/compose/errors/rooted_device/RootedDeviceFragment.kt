/*
 * Shows a full-screen Compose view built from RootedDeviceScreenContent inside Theme(false). While
 * that view exists, it consumes every back press. The back callback is tied to viewLifecycleOwner,
 * so the dispatcher drops it when the fragment's view is destroyed.
 */
package com.belroro.compose.errors.rooted_device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.compose.content
import com.belroro.compose.errors.rooted_device.composables.RootedDeviceScreenContent
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RootedDeviceFragment : Hilt_RootedDeviceFragment<RootedDeviceViewModel>() {

    companion object {
        const val TAG = "RootedDeviceFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // Back navigation is blocked while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled, so the dispatcher hands it the press and the
                // empty body swallows it instead of popping the fragment or finishing the
                // activity.
                override fun handleOnBackPressed() {}
            },
        )
        Theme(false) {
            RootedDeviceScreenContent()
        }
    }
}
