/*
 * Shows the site-payment screen and binds its layout to PaymentSiteViewModel. When the view is
 * created, the fragment hands the SKU from its arguments to the view model. It also sends system
 * back presses to cancelPayment, which emits CANCELLED and then closes the screen.
 */
package com.belroro.mvvm.payment.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtPaymentSiteBinding
import com.belroro.extensions.applyWindowInsets
import com.belroro.extensions.argument
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.SimpleSkuDetails

internal class PaymentSiteFragment : BaseFragment<PaymentSiteViewModel>() {

    companion object {
        val TAG: String = PaymentSiteFragment::class.java.simpleName
    }

    /**
     * The caller must put the SKU into the fragment arguments under this exact key.
     */
    private val sku: SimpleSkuDetails by argument("BUNDLE_SITE_PAYMENT_INFO", SimpleSkuDetails())

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<FmtPaymentSiteBinding>(
            inflater,
            R.layout.fmt_payment_site, group, false,
        )
        // The callback is enabled and tied to viewLifecycleOwner, so it replaces the default back
        // navigation only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.cancelPayment()
            }
        })
        viewModel.apply {
            // Replaces the view model's default empty SimpleSkuDetails with this SKU.
            site(sku)
        }
        binding.apply {
            lifecycleOwner = this@PaymentSiteFragment
            viewModel = this@PaymentSiteFragment.viewModel
        }
        return binding.root.apply {
            applyWindowInsets()
        }
    }
}
