/*
 * Shows a swipe-to-refresh screen whose view model receives a Long access id from the fragment
 * arguments. Each view creation passes the id to the view model and calls refresh before inflating
 * the layout. The layout is bound through data binding with the view's lifecycle. On resume, the
 * view model's reload trigger is sent whether the error view is showing.
 */
package com.belroro.mvvm.settings.purchases.forever

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsPurchasesForeverBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment

class SettingsPurchasesForeverFragment : BaseFragment<SettingsPurchasesForeverViewModel>() {

    // Reads the access id from the fragment arguments, 0 when absent; any other type is an error
    private val accessId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_ACCESS_ID_KEY) ?: 0L
        if (value !is Long) {
            throw ClassCastException("Property $BUNDLE_ACCESS_ID_KEY has different class type")
        }
        value
    }

    lateinit var binding: FmtSettingsPurchasesForeverBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id is assigned before refresh(), and both run on every view creation, including a
        // return from the back stack.
        viewModel.productAccessId = accessId
        viewModel.refresh()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fmt_settings_purchases_forever,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val progressColor = ContextCompat.getColor(requireContext(), R.color.white)
        val tintColor = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(progressColor)
        binding.refreshLayout.setColorSchemeColors(*tintColor)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreateView, so binding is initialized. The trigger is true only when
        // the error view is visible.
        viewModel.reloadTriggerLiveData.postValue(binding.errorView.visibility == View.VISIBLE)
    }

    companion object {
        const val TAG = "SettingsPurchasesForeverFragment"
        /**
         * Key that callers must use when putting the Long id into the arguments.
         */
        private const val BUNDLE_ACCESS_ID_KEY = "BUNDLE_ACCESS_ID_KEY"
    }
}
