/*
 * Hosts the purchased-subscription screen. It reads the access id and product id from its
 * arguments, hands them to the view model and triggers the first load, then inflates the
 * data-bound layout and styles its pull-to-refresh indicator. On resume it reports whether the
 * error view is showing, which makes the view model refresh again when it is.
 */
package com.belroro.mvvm.settings.purchases.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsPurchasesSubsBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment

@StabilityInferred(parameters = 0)
class SettingsPurchasesSubsFragment: BaseFragment<SettingsPurchasesSubViewModel>() {

    companion object {
        val TAG = SettingsPurchasesSubsFragment::class.java.simpleName
    }

    // Fragment argument, or the default when it is absent; a value of another type is rejected
    private val accessId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_ACCESS_ID_KEY"
        val value = thisRef.arguments?.get(key) ?: 0L
        if (value !is Long) throw ClassCastException("Property $key has different class type")
        value
    }

    /**
     * A missing argument yields an empty string; a non-String value throws ClassCastException.
     */
    private val skuProductId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "BUNDLE_SKU_PRODUCT_ID_KEY"
        val value = thisRef.arguments?.get(key) ?: ""
        if (value !is String) throw ClassCastException("Property $key has different class type")
        value
    }

    private lateinit var binding: FmtSettingsPurchasesSubsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ids must be assigned before refresh, since refresh returns early while accessId is
        // 0.
        getViewModel().apply {
            accessId = this@SettingsPurchasesSubsFragment.accessId
            skuProductId = this@SettingsPurchasesSubsFragment.skuProductId

            refresh()
        }

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fmt_settings_purchases_subs,
                container,
                false,
                null
        )
        // Lets bound LiveData update the views and stop with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()

        // Colors for SwipeRefreshLayout
        val color: IntArray = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.primaryDark))
        val background: Int = ContextCompat.getColor(requireContext(), R.color.refreshProgressBackgroundColor)
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(background)
        // The spread passes the array as varargs; with one color the indicator uses it alone.
        binding.refreshLayout.setColorSchemeColors(*color)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // binding is set in onCreateView, which runs before onResume; posting true retries the
        // load through the view model's noInternet observer.
        getViewModel().noInternet.postValue(binding.errorView.visibility == View.VISIBLE)
    }

}
