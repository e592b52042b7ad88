/*
 * Shows a full-screen view for a rooted device that the user cannot leave with the back button.
 * The layout is inflated through data binding, bound to the fragment's view model, and the root
 * view gets window insets applied before it is returned.
 */
package com.belroro.mvvm.errors.rooted_device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtRootedDeviceBinding
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment

class RootedDeviceFragment : BaseFragment<RootedDeviceViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FmtRootedDeviceBinding>(
                inflater,
                R.layout.fmt_rooted_device,
                container,
                false
            )
                .apply {
                    // The callback is created enabled and does nothing, so it swallows every back
                    // press. It is tied to the view lifecycle, so it is removed when this view is
                    // destroyed.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                // DO Nothing
                            }
                        }
                    )
                    // The binding observes with the fragment itself rather than its view lifecycle
                    // owner.
                    lifecycleOwner = this@RootedDeviceFragment
                    viewModel = this@RootedDeviceFragment.viewModel
                }.root
                .apply { applyWindowInsets() }

        return binding
    }

    companion object {
        /**
         * The simple class name, available to callers as a tag for this fragment.
         */
        internal val TAG: String = RootedDeviceFragment::class.java.simpleName
    }
}
