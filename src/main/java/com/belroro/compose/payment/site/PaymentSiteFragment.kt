/*
 * Shows the payment site screen as Compose content inside a Hilt fragment. Both the system back
 * press and every screen action go to the view model's accept, so closing is handled in one place.
 */
package com.belroro.compose.payment.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.compose.content
import com.belroro.compose.payment.site.composables.PaymentSiteScreenContent
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentSiteFragment : Hilt_PaymentSiteFragment<PaymentSiteViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The callback is bound to viewLifecycleOwner and enabled from the start, so back presses
        // send OnCloseClick instead of popping the fragment, and the callback is removed with the
        // view.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.accept(PaymentSiteScreenAction.OnCloseClick)
                }
            })
        // Always uses the light theme, whatever the system setting.
        AppTheme(darkTheme = false) {
            PaymentSiteScreenContent(action = viewModel::accept)
        }
    }

    companion object {
        val tag = PaymentSiteFragment::class.java.simpleName
    }
}
