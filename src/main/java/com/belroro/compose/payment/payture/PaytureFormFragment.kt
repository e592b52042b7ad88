/*
 * Hosts a Compose payment screen for a Payture form and sends its actions back to the view model.
 * onCreateView hands the SKU to the view model, starts a purchase if there is no payment URL yet,
 * then renders PayturePaymentScreen from the collected state. The screen's callbacks arrive in
 * handleAction, which parses form messages, stores URLs, cancels, retries or opens support.
 * onResume and onPause switch the window's soft input mode.
 */
package com.belroro.compose.payment.payture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.viewModelScope

import com.belroro.compose.payment.payture.composable.PayturePaymentScreen
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.managers.billing.PaytureOrderState
import com.belroro.repositories.models.PayFormMessage
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class PaytureFormFragment : Hilt_PaytureFormFragment<PaytureFormViewModel>() {

    // Reads the SKU from the fragment arguments, falling back to an empty one
    private val sku: SimpleSkuDetails by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_PAYTURE_FORM_INFO") ?: SimpleSkuDetails()
        // A missing argument yields a default SimpleSkuDetails, but an argument of another type
        // throws here instead of being accepted.
        if (value !is SimpleSkuDetails) {
            throw ClassCastException("Property BUNDLE_PAYTURE_FORM_INFO has different class type")
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAnalyticsContext(SimpleScreenContext("/payment"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            val viewModel = this.viewModel
            // This runs inside composition, so the comparison keeps recompositions with the same
            // SKU from restarting the purchase; only a new SKU is stored.
            if (viewModel.skuDetails != sku) {
                viewModel.skuDetails = sku
                // A URL already stored through OnReceivedUrl means a form is in progress, so the
                // purchase is not started again.
                if (viewModel.paymentUrl.isBlank()) {
                    viewModel.startPurchase(sku, StartPurchaseReason.Default)
                }
            }
            // Collecting as state makes the screen recompose on each new view model state.
            val state = viewModel.state.collectAsState()
            Theme(false) {
                PayturePaymentScreen(
                    state = state.value,
                    action = { handleAction(it) }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pan mode applies while the fragment is paused; onResume restores resize mode.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        // Resize mode lets the keyboard shrink the window while the form is visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun handleAction(action: PaytureScreenActions) {
        val viewModel = this.viewModel
        val router = viewModel.router

        when (action) {
            is PaytureScreenActions.OnReceivedMessage -> {
                val json = action.message
                Timber.i(TAG)
                Timber.d("message recieved = $json")
                // A null result from the Moshi adapter falls back to PayFormMessage.EMPTY, so
                // handlePayFormMessage always gets a message.
                val message: PayFormMessage = viewModel.moshi
                    .adapter(PayFormMessage::class.java)
                    .fromJson(json)
                    ?: PayFormMessage.EMPTY

                // The message is handled in viewModelScope on the main dispatcher, so the work is
                // tied to the view model's lifetime, not the view's.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handlePayFormMessage(message)
                }
            }

            is PaytureScreenActions.OnReceivedUrl -> {
                // Empty URLs are ignored so a stored URL is never cleared by a blank callback.
                if (action.url.isNotEmpty()) {
                    viewModel.paymentUrl = action.url
                }
            }

            PaytureScreenActions.CancelPayment -> {
                // The cancel state is emitted before the router closes the screen.
                viewModel.orderProducer.paytureOrder.emit(PaytureOrderState.cancel)
                router.close()
            }

            PaytureScreenActions.OnInputNewCard -> {
                // Loading is shown first; the purchase then restarts with the SKU already stored
                // in the view model.
                viewModel.mutableStates.update { PaytureScreenStates.Loading }
                viewModel.startPurchase(viewModel.skuDetails, StartPurchaseReason.Default)
            }

            PaytureScreenActions.OnSupportClick -> {
                // The router is closed twice, then support is opened on top.
                router.close()
                router.close()
                viewModel.settingsRouter.showSupportWithDefaults(OpenSupportSubject.PAYMENT)
            }

            PaytureScreenActions.OnTryAgain -> {
                viewModel.mutableStates.update { PaytureScreenStates.Loading }
                // The full-price retry runs on the IO dispatcher after the state has switched to
                // Loading.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.startPurchaseWithFullPrice()
                }
            }

            // onPaymentError marks the order failed.
            PaytureScreenActions.OnReceivedError -> {
                viewModel.onPaymentError()
            }

            // Both upgrade actions go to accept unchanged.
            PaytureScreenActions.OnTryUpgradeWithNewCard,
            PaytureScreenActions.OnTryUpgradeAgain -> viewModel.accept(action)
        }
    }

    companion object {
        /**
         * Logged at info level before each received form message.
         */
        val TAG = PaytureFormFragment::class.java.simpleName
    }
}
