/*
 * Shows a fixed screen from the fmt_gms_unavailible layout and sets up no data of its own.
 * onCreateView inflates the binding and installs a back handler that swallows presses. It then
 * binds the view model and the fragment as lifecycle owner, and applies window insets to the root
 * view.
 */
package com.belroro.mvvm.errors.gms_available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtGmsUnavailibleBinding
import com.belroro.extensions.applyWindowInsets
import com.belroro.mvvm.BaseFragment

class GmsAvailableFragment : BaseFragment<GmsAvailableViewModel>() {

    companion object {
        val TAG: String = GmsAvailableFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FmtGmsUnavailibleBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fmt_gms_unavailible,
                container,
                false,
            )

        // Back navigation is blocked on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Because the callback is enabled and returns without acting, the dispatcher never
                // reaches its default back behaviour while this view exists.
                override fun handleOnBackPressed()  = Unit
            })

        // Gives the binding a lifecycle so that expressions in the layout can observe the view
        // model's LiveData.
        binding.lifecycleOwner = this@GmsAvailableFragment
        binding.viewModel = viewModel
        binding.root.applyWindowInsets()

        return binding.root
    }
}
