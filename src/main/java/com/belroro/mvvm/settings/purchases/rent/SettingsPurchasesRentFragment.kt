/*
 * Shows the details of one purchase. It reads a PurchaseEntity from the fragment arguments, gives
 * it to the view model and starts its refresh, then inflates a data-binding layout bound to that
 * view model and colours its pull-to-refresh spinner. On resume it reports through
 * connectionProblem whether the error view is showing, and the view model answers that with
 * another refresh.
 */
package com.belroro.mvvm.settings.purchases.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belroro.R
import com.belroro.databinding.FmtSettingsPurchasesRentBinding
import com.belroro.entity.PurchaseEntity
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.mvvm.BaseFragment

class SettingsPurchasesRentFragment : BaseFragment<SettingsPurchasesRentViewModel>() {

    /**
     * Assigned at the end of onCreateView; onResume reads it, so it must not run before the view
     * exists.
     */
    lateinit var binding: FmtSettingsPurchasesRentBinding

    /**
     * A missing argument falls back to PurchaseEntity.EMPTY, and a value of any other class raises
     * ClassCastException.
     */
    private val entity: PurchaseEntity by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_ENTITY_KEY") ?: PurchaseEntity.EMPTY
        if (value !is PurchaseEntity) {
            throw ClassCastException("Property BUNDLE_ENTITY_KEY has different class type")
        }
        value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(viewModel) {
            // Must be set before refresh(), which reads purchaseEntity.id and returns early when
            // it is 0.
            purchaseEntity = entity
            refresh()
        }
        val binding = DataBindingUtil.inflate<FmtSettingsPurchasesRentBinding>(
            inflater,
            R.layout.fmt_settings_purchases_rent,
            container,
            false
        )
        // Lets the layout observe the view model's LiveData fields for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        val colorSchemes = intArrayOf(ContextCompat.getColor(requireContext(), R.color.MainAccentElements))
        val progressBgColor = ContextCompat.getColor(requireContext(), R.color.MaterialBackground)
        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(progressBgColor)
            setColorSchemeColors(*colorSchemes)
        }
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A visible error view posts true, and the view model's observer turns that into a reload.
        viewModel.connectionProblem.postValue(binding.errorView.visibility == View.VISIBLE)
    }

    companion object {
        val TAG: String = SettingsPurchasesRentFragment::class.java.simpleName
    }
}
