/*
 * Turns payment-site screen actions into side effects. Either action emits CANCELLED on the
 * injected order producer's stream and then closes the screen through the router. The go-site
 * action first opens a URL through the app launcher.
 */
package com.belroro.compose.payment.site

import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.managers.billing.OrderStatus
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.events.PaymentSiteOrderProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentSiteViewModel @Inject constructor(
    private val appLauncher: AppLauncher,
    private val mainRouter: MainRouter,
    private val orderProducer: PaymentSiteOrderProducer
) : BaseViewModel() {

    /**
     * The when is the function's expression body, so it must cover every case of the sealed
     * interface; a new action will not compile until it gets a branch here.
     */
    fun accept(action: PaymentSiteScreenAction) = when (action) {
        PaymentSiteScreenAction.OnGoSiteClick -> {
            // Passes a string resource id together with the fallback constant below; how the two
            // are chosen is left to AppLauncher.
            appLauncher.openUrl(R.string.loginUrl, PK_LOGIN_URL_DEFAULT)
            orderProducer.paymentSiteOrder.emit(OrderStatus.CANCELLED)
            mainRouter.close()
            // Makes this branch evaluate to Unit, since the value of the when is what accept
            // returns.
            Unit
        }

        PaymentSiteScreenAction.OnCloseClick -> {
            orderProducer.paymentSiteOrder.emit(OrderStatus.CANCELLED)
            mainRouter.close()
        }
    }

    companion object {
        private const val PK_LOGIN_URL_DEFAULT =
            "https://www.paysite.example/signin/?utm_source=fromapp_android&utm_medium=referral"
    }

}
