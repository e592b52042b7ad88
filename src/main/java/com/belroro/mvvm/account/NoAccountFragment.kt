/*
 * Shows the no-account screen by inflating its data-binding layout, passing the sign-up flow from
 * the fragment arguments to NoAccountViewModel, and blocking back navigation while the view
 * exists. The handoff must happen in onCreateView, because the view model's lateinit flow stays
 * unset until it runs.
 */
package com.belroro.mvvm.account

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtNoAccountBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment

class NoAccountFragment : BaseFragment<NoAccountViewModel>() {

    private val flow: SignUpFlowData by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_REGISTRATION_FLOW_KEY"
        // If the arguments or the key are missing, the flow falls back to SimpleFlow. A stored
        // value that is not SignUpFlowData throws instead.
        val result = thisRef.arguments?.get(key) ?: SignUpFlow.SimpleFlow
        if (result !is SignUpFlowData) {
            throw ClassCastException("Property $key has different class type")
        }
        result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FmtNoAccountBinding = DataBindingUtil.inflate(inflater, R.layout.fmt_no_account, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The callback is enabled and its body is empty, so back presses are consumed while this
        // view's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
        viewModel.flow = flow
        // True only in portrait, so landscape gets loading false.
        binding.loading = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return binding.root
    }

    companion object {
        val TAG: String = NoAccountFragment::class.java.simpleName
    }
}
